package com.renvofen.election.model.socket;

/**
 * The table carried by a live socket message; same shape as a history table.
 */
public class Table extends com.renvofen.election.model.History.Table {
}
