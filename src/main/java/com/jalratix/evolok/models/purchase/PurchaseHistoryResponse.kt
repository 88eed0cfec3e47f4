/*
 * Lets Gson decode a top-level JSON array of purchase records without a TypeToken.
 */
package com.jalratix.evolok.models.purchase

class PurchaseHistoryResponse : ArrayList<PurchaseHistory>()
