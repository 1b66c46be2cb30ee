/*
 * Maps a reply whose data.response holds ten strings in pairs, each an Nbr value and an Amt value
 * sharing a prefix, beside the inherited status fields.
 */
package com.obsavia.mycheagent.model;

public class AgentHomeInfoBean extends BaseResponseInfo {

    public DataBean data;

    public static class DataBean {

        public ResponseBean response;

        public static class ResponseBean {

            /**
             * Every value is a String, so any sum or comparison of counts or amounts needs parsing
             * first; a missing key leaves its field null, not zero.
             */
            public String firstTrialNbr;
            public String firstTrialAmt;
            public String decisionNbr;
            public String decisionAmt;
            public String mortgageNbr;
            public String mortgageAmt;
            public String paymentOnGoingNbr;
            public String paymentOnGoingAmt;
            public String netLoanNbr;
            public String netLoanAmt;

        }
    }
}
