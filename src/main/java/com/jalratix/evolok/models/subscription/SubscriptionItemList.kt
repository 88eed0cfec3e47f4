/*
 * A mutable list of SubscriptionResponseItem that behaves exactly like ArrayList, since every
 * override only forwards to the superclass, so lookup, indexing and removal follow ArrayList
 * rules.
 */
package com.jalratix.evolok.models.subscription

class SubscriptionItemList: ArrayList<SubscriptionResponseItem>(){
    override fun contains(element: SubscriptionResponseItem) = super.contains(element)
    override val size: Int
        get() = super.size
    override fun indexOf(element: SubscriptionResponseItem) = super.indexOf(element)

    override fun lastIndexOf(element: SubscriptionResponseItem): Int {
        return super.lastIndexOf(element)
    }
    override fun remove(element: SubscriptionResponseItem) = super.remove(element)
    override fun removeAt(i:Int): SubscriptionResponseItem {
        return super.removeAt(i)
    }
}
