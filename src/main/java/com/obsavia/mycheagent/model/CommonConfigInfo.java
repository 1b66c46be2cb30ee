/*
 * Maps the shared dictionary reply: data.response.dictionaryJson holds one list per JSON key, and
 * each element is a small bean with a code and a name string. Gson fills each list by matching the
 * field name to the key, and two annotations bind fields to the keys switch and mycApkAddress.
 * Nothing here indexes or looks up entries, so finding the name for a code means scanning the
 * matching list.
 */
package com.obsavia.mycheagent.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommonConfigInfo extends BaseResponseInfo {

    /**
     * Filled from the JSON key data; a reply without it leaves data null, and nothing below can be
     * reached.
     */
    public DataBean data;

    public static class DataBean {

        /**
         * The only object read under data; a reply missing it leaves response null, so
         * dictionaryJson needs a null check at each level.
         */
        public ResponseBean response;

        public static class ResponseBean {

            /**
             * Each list below fills on its own: a key missing from the JSON leaves only that list
             * null, while a key with an empty array gives an empty list.
             */
            public DictionaryJsonBean dictionaryJson;

            public static class DictionaryJsonBean {
                /**
                 * Field names here are the JSON keys verbatim: Gson matches by exact,
                 * case-sensitive name, so renaming AccountType to accountType would leave this
                 * list null.
                 */
                public List<AccountTypeBean> AccountType;
                public List<AddBlackReasonBean> AddBlackReason;// 拉黑原因
                /**
                 * Starts lower-case while most neighbours start upper-case; each field follows its
                 * own key, so the mixed casing must stay.
                 */
                public List<ConfigFileVersionBean> configFileVersion;// 版本信息
                /**
                 * Binds to the key sTelCheck exactly: lower-case s, then capital T.
                 */
                public List<STelCheckBean> sTelCheck;
                public List<OccupationTypeBean> OccupationType;
                public List<DelStatusBean> delStatus;
                public List<RtfStateTypeBean> RtfStateType;// 退件重提状态码
                public List<AddBlackStatusBean> AddBlackStatus;// 拉黑状态
                public List<IdTypeBean> IdType; // 证件类型
                /**
                 * Lists such as Gender are data, not a fixed enum; the codes are whatever the
                 * server sends, and nothing here limits or validates them.
                 */
                public List<GenderBean> Gender;
                public List<AddBlackTypeBean> AddBlackType;
                public List<OtherLoanTypeBean> OtherLoanType;// 其他贷款类型
                public List<BlkLisSrcBean> BlkLisSrc;// 黑名单来源
                public List<SupplymentaryBean> Supplymentary;// 补充资料
                public List<OtherLoanNeedsBean> OtherLoanNeeds;// 其他贷款需求(贷款用途)
                public List<RsdtMdcInsuLvlBean> RsdtMdcInsuLvl;// 城镇居民医疗保险缴费档次
                public List<RsdtOldInsuLvlBean> RsdtOldInsuLvl;// 城镇居民养老保险缴费档次
                /**
                 * EmpEdwBase and EmpMdcInsuBase are used as they stand, because their spelling is
                 * the key Gson looks for.
                 */
                public List<EmpEdwBaseBean> EmpEdwBase;
                public List<EmpMdcInsuBaseBean> EmpMdcInsuBase;
                public List<MaterialTypeBean> MaterialType;// 材料类型
                public List<MaritalStatusBean> MaritalStatus;// 婚姻状况
                public List<ConstantValueBean> ConstantValue;// 常量字典
                public List<EducationTypeBean> EducationType;// 学历
                public List<FittingNumberBean> FittingNumber;
                /**
                 * Repeated codes within one list are kept as separate entries; nothing here
                 * removes duplicates.
                 */
                public List<PlatformRefuseCodeBean> PlatformRefuseCode;
                public List<AppTypeBean> AppType;//申请件类型
                public List<CorpStructureBean> CorpStructure;// 公司结构
                public List<IndicatorBean> Indicator;
                public List<RequiredQueBean> RequiredQue; //必填信息
                public List<DoorLampBean> DoorLamp;
                public List<EmpTypeBean> EmpType;// 人员类型
                public List<CallResultBean> CallResult; // 电核结果
                /**
                 * The name must match the server's key letter for letter, so it is kept exactly as
                 * spelled.
                 */
                public List<AgentCompanySucessEnumBean> AgentCompanySucessEnum;
                public List<FittingTypeBean> FittingType; //附加选配
                public List<InteriorBean> Interior;
                public List<RelationshipBean> Relationship;// 常用联系人关系
                /**
                 * creditApplication and thirdTelType begin lower-case, following their keys.
                 */
                public List<CreditApplicationBean> creditApplication;
                public List<SocialIdentityBean> SocialIdentity; // 社会身份
                public List<ThirdTelTypeBean> thirdTelType;
                public List<AddBlackSourceBean> AddBlackSource;// 拉黑来源
                public List<AddBlackValueTypeBean> AddBlackValueType;
                public List<DebtRatioBean> DebtRatio;//负债比
                public List<BankTypeBean> BankType;//银行类型
                /**
                 * switch is a Java keyword and cannot be a field name, so the field is called
                 * switchX and this annotation binds it to the JSON key switch.
                 */
                @SerializedName("switch")
                public List<SwitchBean> switchX;// 开关
                public List<QuestionTypeBean> questionType;// 问题类型字典
                public List<EvaluateCarConfigInfoBean> evaluateCarConfigInfo;// 评估车辆信息
                public List<ExteriorBean> Exterior;// 车外观
                public List<EngineBean> Engine;// 车引擎
                /**
                 * An entry whose code or name is missing keeps null there; no field in these
                 * entries has a default.
                 */
                public List<PaymentBean> Payment;
                public List<InsuranceBean> Insurance;// 车保险
                public List<DriverLiscenceBean> DriverLiscence;// 车行驶证
                public List<WheelBean> Wheel;// 车轮子
                public List<GearBoxBean> GearBox;
                public List<VehicleConditionBean> VehicleCondition;// 车况
                public List<BackSeatBean> BackSeat;// 车后座
                public List<FrontSeatBean> FrontSeat;// 车前座
                public List<NotarizationBean> Notarization;// 公证情况
                public List<PartnersBean> partners; // 合作伙伴
                public List<AppForceUpdateBean> appForceUpdate; // 是否强制更新
                public List<ApplyofterminalBean> applyofterminal;//申请件来源
                public List<ReasonKindBean> ReasonKind;
                public List<InsuranceStatusBean> InsuranceStatus;//保险状态
                public List<BlkPhoneTypeBean> BlkPhoneType;// 拉黑手机类型
                public List<ExternalInfoCheckBean> ExternalInfoCheck; // 外部信息核查
                public List<MaterialStatusBean> MaterialStatus;
                /**
                 * resStatus and status are lists of code and name pairs, not single values like
                 * the status strings in the car replies.
                 */
                public List<ResStatusBean> resStatus;
                public List<StatusBean> status;
                public List<HouseTypeBean> HouseType;
                /**
                 * MYCheH5Pages keeps the capitals of its key; any change of case breaks the
                 * binding.
                 */
                public List<MYCheH5PagesBean> MYCheH5Pages;
                public List<BlacklistTypeBean> BlacklistType;
                /**
                 * The annotation names the same key as the field, so it changes nothing now but
                 * keeps the key fixed if the field is renamed.
                 */
                @SerializedName("mycApkAddress")
                public List<MycApkAddressBean> mycApkAddress;

                /**
                 * Each entry type in this block has the same two string fields, code and name; as
                 * separate classes, each list is tied to its own type, and a list from one key
                 * cannot be assigned to another field without conversion.
                 */
                public static class AccountTypeBean {

                    /**
                     * This code is a String on the entry and has no link to the int code that the
                     * reply inherits from BaseResponseInfo.
                     */
                    public String code;
                    /**
                     * name is also a String; nothing in this file ties a name to a code beyond
                     * their sharing one entry.
                     */
                    public String name;
                }

                /**
                 * Class order here does not follow field order above; Gson binds by each field's
                 * declared type, so the order has no effect.
                 */
                public static class BlkPhoneTypeBean {

                    public String code;
                    public String name;
                }

                public static class InsuranceStatusBean {

                    public String code;
                    public String name;
                }

                public static class ReasonKindBean {

                    public String code;
                    public String name;
                }

                public static class AddBlackReasonBean {

                    public String code;
                    public String name;
                }

                public static class AddBlackTypeBean {

                    public String code;
                    public String name;
                }

                public static class AddBlackSourceBean {

                    public String code;
                    public String name;
                }

                public static class OccupationTypeBean {

                    public String code;
                    public String name;
                }

                public static class BackSeatBean {

                    public String code;
                    public String name;
                }

                public static class FrontSeatBean {

                    public String code;
                    public String name;
                }

                public static class VehicleConditionBean {

                    public String code;
                    public String name;
                }

                public static class GearBoxBean {

                    public String code;
                    public String name;
                }

                public static class WheelBean {

                    public String code;
                    public String name;
                }

                public static class DriverLiscenceBean {

                    public String code;
                    public String name;
                }

                public static class InsuranceBean {

                    public String code;
                    public String name;
                }

                public static class PaymentBean {

                    public String code;
                    public String name;
                }

                public static class ApplyofterminalBean {

                    public String code;
                    public String name;
                }

                public static class ExteriorBean {

                    public String code;
                    public String name;
                }

                public static class EngineBean {

                    public String code;
                    public String name;
                }

                public static class InteriorBean {

                    public String code;
                    public String name;
                }

                public static class EvaluateCarConfigInfoBean {

                    public String code;
                    public String name;
                }

                /**
                 * Like each entry type here, it keeps only code and name; Gson drops any other
                 * keys an entry carries.
                 */
                public static class MycApkAddressBean {

                    public String code;
                    public String name;
                }


                public static class QuestionTypeBean {

                    public String code;
                    public String name;
                }

                /**
                 * Both values stay strings, so any decision a caller makes from an entry is a text
                 * comparison.
                 */
                public static class SwitchBean {

                    public String code;
                    public String name;
                }

                public static class BankTypeBean {

                    public String code;
                    public String name;
                }

                public static class DebtRatioBean {

                    public String code;
                    public String name;
                }

                public static class AddBlackValueTypeBean {

                    public String code;
                    public String name;
                }

                public static class AddBlackStatusBean {

                    public String code;
                    public String name;
                }

                public static class BlacklistTypeBean {

                    public String code;
                    public String name;
                }

                public static class SocialIdentityBean {

                    public String code;
                    public String name;
                }

                public static class ThirdTelTypeBean {

                    public String code;
                    public String name;
                }

                public static class RelationshipBean {

                    public String code;
                    public String name;
                }

                public static class RequiredQueBean {

                    public String code;
                    public String name;
                }

                public static class DoorLampBean {

                    public String code;
                    public String name;
                }

                public static class EmpTypeBean {

                    public String code;
                    public String name;
                }

                public static class OtherLoanTypeBean {

                    public String code;
                    public String name;
                }

                public static class AppTypeBean {

                    public String code;
                    public String name;
                }

                public static class EmpMdcInsuBaseBean {

                    public String code;
                    public String name;
                }

                public static class EmpEdwBaseBean {

                    public String code;
                    public String name;
                }

                public static class BlkLisSrcBean {

                    public String code;
                    public String name;
                }

                /**
                 * Named Enum but still a plain class of two strings; Gson fills it like the
                 * others, not as a Java enum.
                 */
                public static class AgentCompanySucessEnumBean {

                    public String code;
                    public String name;
                }

                public static class PlatformRefuseCodeBean {

                    public String code;
                    public String name;
                }

                public static class IndicatorBean {

                    public String code;
                    public String name;
                }

                public static class CorpStructureBean {

                    public String code;
                    public String name;
                }

                public static class FittingTypeBean {

                    public String code;
                    public String name;
                }

                public static class RtfStateTypeBean {

                    public String code;
                    public String name;
                }

                public static class OtherLoanNeedsBean {

                    public String code;
                    public String name;
                }

                public static class SupplymentaryBean {

                    public String code;
                    public String name;
                }

                public static class ExternalInfoCheckBean {

                    public String code;
                    public String name;
                }

                public static class MaritalStatusBean {

                    public String code;
                    public String name;
                }

                public static class MaterialStatusBean {

                    public String code;
                    public String name;
                }

                public static class ResStatusBean {

                    public String code;
                    public String name;
                }

                public static class NotarizationBean {

                    public String code;
                    public String name;
                }

                public static class HouseTypeBean {

                    public String code;
                    public String name;
                }

                /**
                 * List order follows the JSON array, so callers that show or search these entries
                 * see them in the server's order.
                 */
                public static class IdTypeBean {

                    public String code;
                    public String name;
                }

                public static class MYCheH5PagesBean {

                    public String code;
                    public String name;
                }

                public static class FittingNumberBean {

                    public String code;
                    public String name;
                }

                public static class CallResultBean {

                    public String code;
                    public String name;
                }

                public static class CreditApplicationBean {

                    public String code;
                    public String name;
                }

                public static class PartnersBean {

                    public String code;
                    public String name;
                }

                /**
                 * Holds the same code and name pair; nothing converts it to a boolean, so callers
                 * read the strings.
                 */
                public static class AppForceUpdateBean {

                    public String code;
                    public String name;
                }

                public static class StatusBean {

                    public String code;
                    public String name;
                }

                public static class EducationTypeBean {

                    public String code;
                    public String name;
                }

                public static class GenderBean {

                    public String code;
                    public String name;
                }

                public static class MaterialTypeBean {

                    public String code;
                    public String name;
                }

                public static class DelStatusBean {

                    public String code;
                    public String name;
                }

                /**
                 * Even a list of constants arrives as code and name text pairs, kept in array
                 * order.
                 */
                public static class ConstantValueBean {

                    public String code;
                    public String name;
                }

                public static class RsdtOldInsuLvlBean {

                    public String code;
                    public String name;
                }

                public static class RsdtMdcInsuLvlBean {

                    public String code;
                    public String name;
                }

                /**
                 * The class name begins upper-case while the field sTelCheck does not; only the
                 * field name matters for binding.
                 */
                public static class STelCheckBean {

                    public String code;
                    public String name;
                }

                /**
                 * A dictionary list of code and name strings, separate from the three version
                 * strings in the ConfingVersonBean reply.
                 */
                public static class ConfigFileVersionBean {

                    public String code;
                    public String name;
                }
            }
        }
    }
}
