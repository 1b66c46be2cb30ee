/*
 * Response model for one application's details. The envelope inherited from BaseResponseInfo is
 * extended with data.response, which holds the application's identity, node, status and dealer
 * fields plus a list of per-node entries. Every value is a String, so amounts, rates, months and
 * dates arrive unparsed and callers must convert them themselves.
 */
package com.obsavia.mycheagent.model;

import java.util.List;

public class OrderDetailInfo extends BaseResponseInfo {

    public DataBean data;

    public static class DataBean {

        public ResponseBean response;

        public static class ResponseBean {

            public String appName;
            public String appNo;
            public String appPersonalId;
            public String appNode;
            public String appStatus;
            public String dealerId;
            public String dealerName;
            public String dealerCompanyId;
            public String dealerCompanyName;
            public String servicePhone;
            /**
             * Each entry carries its own appNode and appStatus next to the loan figures, the term
             * and rate, and the handling commissioner's contact details.
             */
            public List<ListBean> list;

            public static class ListBean {

                public String appNode;
                public String availLoanAmount;
                public String borrowAmount;
                public String borrowConditions;
                public String borrowMonth;
                public String borrowMonthRange;
                public String borrowRate;
                public String commissionerIcon;
                public String commissionerId;
                public String commissionerName;
                public String commissionerPhone;
                public String handleDate;
                public String appStatus;

            }
        }
    }
}
