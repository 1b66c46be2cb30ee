/*
 * Maps a version reply whose data.response holds three private strings, allCitiesVersion,
 * dictionaryVersion and nextLevelCitiesVersion, reached only through getters and setters. A
 * field-based mapper such as Gson writes private fields directly, so parsing does not go through
 * the setters.
 */
package com.obsavia.mycheagent.model;

public class ConfingVersonBean extends BaseResponseInfo {
    public DataBean data;

    public static class DataBean {
        public ResponseBean response;

        public static class ResponseBean {
            /**
             * Private, unlike the other models' fields, so callers must use the accessors; each
             * getter returns null until its field is set.
             */
            private String allCitiesVersion;
            private String dictionaryVersion;
            private String nextLevelCitiesVersion;

            public String getNextLevelCitiesVersion() {
                return nextLevelCitiesVersion;
            }

            public void setNextLevelCitiesVersion(String nextLevelCitiesVersion) {
                this.nextLevelCitiesVersion = nextLevelCitiesVersion;
            }

            public String getDictionaryVersion() {
                return dictionaryVersion;
            }

            public void setDictionaryVersion(String dictionaryVersion) {
                this.dictionaryVersion = dictionaryVersion;
            }

            public String getAllCitiesVersion() {
                return allCitiesVersion;
            }

            public void setAllCitiesVersion(String allCitiesVersion) {
                this.allCitiesVersion = allCitiesVersion;
            }
        }
    }
}
