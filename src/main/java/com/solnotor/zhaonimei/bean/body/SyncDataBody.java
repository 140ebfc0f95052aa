/*
 * Write-only request body for syncing play: callers fill it through setters and constructors, then
 * it is turned into JSON by field name, as ScreenRule does with Gson. It carries game records,
 * prop counts and the player's name and avatar, and has no getters.
 */
package com.solnotor.zhaonimei.bean.body;

import java.util.List;

/**
 * The sync_data JSON of /main/syncData: rounds played (game_lvl 0 = endless), prop counts, user.
 */
public class SyncDataBody {
    /**
     * A list left unset stays null, and Gson by default leaves null fields out of its JSON, so the
     * server sees the key missing rather than an empty list; ScreenRule's player() sets no
     * item_log, for example.
     */
    private List<GameLogBean> game_log;
    private List<ItemLogBean> item_log;
    private User_info user_info;

    public void setGame_log(List<GameLogBean> game_log) {
        this.game_log = game_log;
    }

    public void setItem_log(List<ItemLogBean> item_log) {
        this.item_log = item_log;
    }

    public void setUser_info(User_info user_info) {
        this.user_info = user_info;
    }

    public static class GameLogBean {
        private int game_lvl;
        private int time;
        private int score;
        private String date;

        /**
         * Every record takes both time and score, and date is a string in whatever form the caller
         * builds it.
         */
        public GameLogBean(int game_lvl, int time, int score, String date) {
            this.game_lvl = game_lvl;
            this.time = time;
            this.score = score;
            this.date = date;
        }
    }

    public static class ItemLogBean {
        private String log_id;
        private String item_id;
        private int left_num;
        private int orig_num;

        public void setLog_id(String log_id) {
            this.log_id = log_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public void setLeft_num(int left_num) {
            this.left_num = left_num;
        }

        public void setOrig_num(int orig_num) {
            this.orig_num = orig_num;
        }
    }

    public static class User_info {
        private String head_img;
        private String nickname;

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
