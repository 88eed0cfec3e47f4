/*
 * Carries a title string and a table string that can travel inside an Android Parcel.
 * writeToParcel writes them and CREATOR rebuilds them through the protected constructor. Both
 * fields also carry @Expose for Gson.
 */
package com.online.AndroidJalratix.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class FasttrackSpecification implements Parcelable{
    @Expose
    private String title;
    @Expose
    private String table;

    /**
     * Reads title and then table, the same order writeToParcel writes them. Swapping either side
     * would put each string into the other's field.
     */
    protected FasttrackSpecification(Parcel p){
        title=p.readString();
        table=p.readString();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(table);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild objects and arrays from a Parcel.
     */
    public static final Creator<FasttrackSpecification> CREATOR = new Creator<FasttrackSpecification>() {
        @Override
        public FasttrackSpecification createFromParcel(Parcel parcel) {
            return new FasttrackSpecification(parcel);
        }

        @Override
        public FasttrackSpecification[] newArray(int i) {
            return new FasttrackSpecification[i];
        }
    };
}
