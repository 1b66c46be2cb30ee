package com.obsavia.mycheagent.model;

import java.io.Serializable;
import java.util.List;

/**
 * Agent list of a dealer company, also the reply to adding or updating an agent.
 */
public class AgentInfoBean extends BaseResponseInfo {
    /**
     * The agent rows sit under data.response.retList. Each level is a reference and is null if it
     * was never filled.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public ResponseBean response;

        public ResponseBean getResponse() {
            return response;
        }

        public static class ResponseBean {
            /**
             * rowAll is a separate count from retList. Nothing here derives one from the other.
             */
            public int rowAll;
            /**
             * Each row is one agent. The getters return the same list object, not a copy.
             */
            public List<RetListBean> retList;

            public int getRowAll() {
                return rowAll;
            }

            public List<RetListBean> getRetList() {
                return retList;
            }

            /**
             * Serializable, so a row can be passed to the edit screen as an intent extra.
             */
            public static class RetListBean implements Serializable {
                /**
                 * Ids, id numbers and phones are Strings, so leading zeros are kept as they are,
                 * for example "0012".
                 */
                public String employeesId;
                public String employeesName;
                public String employeesIdno;
                public String employeesPhone;
                /**
                 * "1" marks an active agent.
                 */
                public String companyStatus;

                /**
                 * The getters return the public fields directly. Setting a field changes what its
                 * getter returns.
                 */
                public String getEmployeesId() {
                    return employeesId;
                }

                public String getEmployeesName() {
                    return employeesName;
                }

                public String getEmployeesIdno() {
                    return employeesIdno;
                }

                public String getEmployeesPhone() {
                    return employeesPhone;
                }

                public String getCompanyStatus() {
                    return companyStatus;
                }
            }
        }
    }
}
