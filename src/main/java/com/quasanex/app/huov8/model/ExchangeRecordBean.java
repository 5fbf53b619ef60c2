package com.quasanex.app.huov8.model;

public class ExchangeRecordBean {
    private String title;
    private int score;
    private String time;

    public String getTitle() {
        return title;
    }

    public int getScore() {
        return score;
    }

    public String getTime() {
        return time;
    }
}
