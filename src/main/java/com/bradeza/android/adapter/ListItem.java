/*
 * Pairs a value with a tag of the caller's chosen type, both set at construction and read-only
 * afterwards.
 */
package com.bradeza.android.adapter;

public class ListItem <Data, ItemType>{
    private ItemType itemType;
    private Data data;

    public ListItem(ItemType itemType, Data data){
        this.itemType = itemType;
        this.data = data;
    }

    public Data getData(){
        return this.data;
    }

    public ItemType getItemType(){
        return this.itemType;
    }
}
