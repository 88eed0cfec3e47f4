package com.renvofen.election.model.Barchart;

/**
 * One party's bar in ModelBarChart. Nothing reads its fields yet.
 */
public class PartyChart {
}
