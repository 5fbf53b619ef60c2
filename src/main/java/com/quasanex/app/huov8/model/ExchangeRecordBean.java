package com.quasanex.app.huov8.model;

/** An exchange record has a score record's fields; its own type gives it its own row. */
public class ExchangeRecordBean extends ScoreRecordBean {
}
