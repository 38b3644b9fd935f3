/*
 * Holds a set of ticket and key byte arrays, a ticket type and a map of extra byte arrays, and
 * carries them across processes as a Parcelable. CREATOR builds an empty ticket and fills it
 * through readFromParcel. The setters and getters store and return the caller's arrays by
 * reference.
 */
package com.tencent.wns.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.base.util.ParcelUtils;

import java.util.Map;

public final class A2Ticket implements Parcelable {
    private byte[] a2Key; 
    private byte[] a2;
    private byte[] wtSessionTicketKey;
    private byte[] wtSessionTicket; 
    private byte[] d2Key;   
    private byte[] d2;
    private byte[] tgtKey;  
    private byte[] tgt;    
    private byte[] serviceTicket;
    /**
     * This value is parceled, but only a setter exists for it.
     */
    private int ticketType;
    
    /**
     * This stays null until it is set. A null map survives the parcel round trip as null, and no
     * getter exists for it.
     */
    private Map<String, byte[]> extras = null;

    /**
     * Fields are read in the order a2, d2, d2Key, tgt, tgtKey, wtSessionTicketKey, serviceTicket,
     * a2Key, wtSessionTicket, then the int type and the map. The parcel holds no names, so this
     * must mirror writeToParcel exactly, and any new field belongs at the same position in both.
     */
    public void readFromParcel(Parcel in) {
        this.setA2(ParcelUtils.readBytes(in));
        this.setD2(ParcelUtils.readBytes(in));
        this.setD2Key(ParcelUtils.readBytes(in));
        this.setTgt(ParcelUtils.readBytes(in));
        this.setTgtKey(ParcelUtils.readBytes(in));
        this.setWtSessionTicketKey(ParcelUtils.readBytes(in));
        this.setServiceTicket(ParcelUtils.readBytes(in));
        this.setA2Key(ParcelUtils.readBytes(in));
        this.setWtSessionTicket(ParcelUtils.readBytes(in));
        this.setTicketType(in.readInt());
        // Map.class loads through the boot loader, which is enough here because the map holds only
        // strings and byte arrays.
        this.setExtras(in.readHashMap(Map.class.getClassLoader()));
    }

    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeBytes(dest, getA2());
        ParcelUtils.writeBytes(dest, getD2());
        ParcelUtils.writeBytes(dest, getD2Key());
        ParcelUtils.writeBytes(dest, getTgt());
        ParcelUtils.writeBytes(dest, getTgtKey());
        ParcelUtils.writeBytes(dest, getWtSessionTicketKey());
        ParcelUtils.writeBytes(dest, getServiceTicket());
        ParcelUtils.writeBytes(dest, getA2Key());
        ParcelUtils.writeBytes(dest, getWtSessionTicket());
        dest.writeInt(ticketType);
        dest.writeMap(extras);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * createTicket and createTicketArray are plain helpers called only by the two interface
     * methods.
     */
    public static final Parcelable.Creator<A2Ticket> CREATOR = new Parcelable.Creator<A2Ticket>() {
        public A2Ticket createFromParcel(Parcel in) {
            return createTicket(in);
        }

        public A2Ticket[] newArray(int size) {
            return createTicketArray(size);
        }

        public A2Ticket createTicket(Parcel in) {
            A2Ticket ticket = new A2Ticket();
            ticket.readFromParcel(in);
            return ticket;
        }

        public A2Ticket[] createTicketArray(int size) {
            return new A2Ticket[size];
        }
    };

    public byte[] getA2() {
        return a2;
    }

    public void setA2(byte[] a2) {
        this.a2 = a2;
    }

    public byte[] getA2Key() {
        return a2Key;
    }

    public void setA2Key(byte[] a2Key) {
        this.a2Key = a2Key;
    }

    public byte[] getWtSessionTicket() {
        return wtSessionTicket;
    }

    public void setWtSessionTicket(byte[] wtSessionTicket) {
        this.wtSessionTicket = wtSessionTicket;
    }

    public byte[] getD2() {
        return d2;
    }

    public void setD2(byte[] d2) {
        this.d2 = d2;
    }

    public byte[] getD2Key() {
        return d2Key;
    }

    public void setD2Key(byte[] d2Key) {
        this.d2Key = d2Key;
    }

    public byte[] getTgt() {
        return tgt;
    }

    public void setTgt(byte[] tgt) {
        this.tgt = tgt;
    }

    public byte[] getTgtKey() {
        return tgtKey;
    }

    public void setTgtKey(byte[] tgtKey) {
        this.tgtKey = tgtKey;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }

    public byte[] getWtSessionTicketKey() {
        return wtSessionTicketKey;
    }

    public void setWtSessionTicketKey(byte[] wtSessionTicketKey) {
        this.wtSessionTicketKey = wtSessionTicketKey;
    }

    public byte[] getServiceTicket() {
        return serviceTicket;
    }

    public void setServiceTicket(byte[] serviceTicket) {
        this.serviceTicket = serviceTicket;
    }

    public void setExtras(Map<String, byte[]> extras) {
        this.extras = extras;
    }

}
