/*
 * Maps a message list reply whose data.response.items holds entries with an int id, userId,
 * contentDt, content and isRead. Entries are Serializable so one can be handed on alone; isRead is
 * a string, unlike the boolean unRead in the customer list.
 */
package com.obsavia.mycheagent.model;

import java.io.Serializable;
import java.util.List;

public class MsgListInfo extends BaseResponseInfo {
    public DataBean data;

    public static class DataBean {
        public ResponseBean response;

        public static class ResponseBean {
            public List<ItemsBean> items;

            public static class ItemsBean implements Serializable{

                public int id;
                public String userId;
                public String contentDt;
                public String content;
                public String isRead;
            }
        }
    }
}
