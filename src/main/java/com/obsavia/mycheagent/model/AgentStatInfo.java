/*
 * Maps a statistics reply whose data.response carries ten strings: loan money, counts and balance
 * totals, plus a Num and a Money value for each of three numbered statuses. Each level exposes its
 * fields both publicly and through getters and setters over the same field, with no checks or
 * conversion. Reading a field directly or through its getter therefore gives the same value.
 */
package com.obsavia.mycheagent.model;

public class AgentStatInfo extends BaseResponseInfo {
    /**
     * Null until setData runs or the reply is filled; callers reaching data.response must check
     * each level for null first.
     */
    public DataBean data;
    public DataBean getData() {
        return data;
    }
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public ResponseBean response;

        public ResponseBean getResponse() {
            return response;
        }

        public void setResponse(ResponseBean response) {
            this.response = response;
        }

        public static class ResponseBean {

            /**
             * Counts and amounts alike arrive as strings; an absent key leaves its field null
             * rather than zero, so parsing must allow for null.
             */
            public String alreadyLoanMoney;
            public String loanNum;
            public String loanBalance;
            /**
             * status1Num goes with status1Money, and likewise for 2 and 3; the numbering stops at
             * three, so another status would need new fields and accessors.
             */
            public String status1Num;
            public String status2Num;
            public String status3Num;
            public String status1Money;
            public String status2Money;
            public String status3Money;
            /**
             * Declared last but bound by name like the rest, so its place in the field list has no
             * effect on mapping.
             */
            public String alreadyLoanNum;

            /**
             * The accessors below add no logic: each getter returns its field as stored and each
             * setter overwrites it, null included.
             */
            public String getAlreadyLoanMoney() {
                return alreadyLoanMoney;
            }

            public void setAlreadyLoanMoney(String alreadyLoanMoney) {
                this.alreadyLoanMoney = alreadyLoanMoney;
            }

            public String getAlreadyLoanNum() {
                return alreadyLoanNum;
            }

            public void setAlreadyLoanNum(String alreadyLoanNum) {
                this.alreadyLoanNum = alreadyLoanNum;
            }

            public String getLoanBalance() {
                return loanBalance;
            }

            public void setLoanBalance(String loanBalance) {
                this.loanBalance = loanBalance;
            }

            public String getLoanNum() {
                return loanNum;
            }

            public void setLoanNum(String loanNum) {
                this.loanNum = loanNum;
            }

            public String getStatus1Money() {
                return status1Money;
            }

            public void setStatus1Money(String status1Money) {
                this.status1Money = status1Money;
            }

            public String getStatus1Num() {
                return status1Num;
            }

            public void setStatus1Num(String status1Num) {
                this.status1Num = status1Num;
            }

            public String getStatus2Money() {
                return status2Money;
            }

            public void setStatus2Money(String status2Money) {
                this.status2Money = status2Money;
            }

            public String getStatus2Num() {
                return status2Num;
            }

            public void setStatus2Num(String status2Num) {
                this.status2Num = status2Num;
            }

            public String getStatus3Money() {
                return status3Money;
            }

            public void setStatus3Money(String status3Money) {
                this.status3Money = status3Money;
            }

            public String getStatus3Num() {
                return status3Num;
            }

            public void setStatus3Num(String status3Num) {
                this.status3Num = status3Num;
            }
        }
    }
}
