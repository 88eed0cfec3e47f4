package com.renvofen.election.model.History;

/**
 * One message of the live poll feed, as listed under "data" in HistoryResponse. It has the
 * fields of a history message.
 */
public class ModelSocket extends Datum {
}
