/*
 * Holds one B2 ticket's data (a timestamp, three byte arrays, and a type and a version number) and
 * moves it across Android Parcels. writeToParcel and readFromParcel use the same field order, and
 * CREATOR builds an empty ticket and fills it through readFromParcel.
 */
package com.tencent.wns.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.base.util.Base64Helper;

/**
 * 一个B2票据结构
 */
public final class B2Ticket implements Parcelable {

    private long timestamp;
    /**
     * The setters and getters pass the array reference itself, so a caller that changes its array
     * afterwards also changes the ticket.
     */
    private byte[] sigKey;
    private byte[] sessionKey;
    private byte[] token;
    private int ticketType;
    private int ticketVersion;

    public static final Parcelable.Creator<B2Ticket> CREATOR = new Parcelable.Creator<B2Ticket>() {
        public B2Ticket createFromParcel(Parcel in) {
            // Filling a fresh ticket through readFromParcel keeps the field order in one place.
            B2Ticket ticket = new B2Ticket();
            ticket.readFromParcel(in);
            return ticket;
        }

        public B2Ticket[] newArray(int size) {
            return new B2Ticket[size];
        }
    };

    public B2Ticket() {

    }

    /**
     * ticketType and ticketVersion are not set here, so they keep the default 0 until their
     * setters run.
     */
    public B2Ticket(long timestamp, byte[] sigKey, byte[] sessionKey, byte[] token) {
        setTimestamp(timestamp);
        setSigKey(sigKey);
        setSessionKey(sessionKey);
        setToken(token);
    }

    /**
     * Reads in exactly the order writeToParcel writes: a long, three byte arrays through
     * Base64Helper, then two ints. Adding a field means changing both methods at the same
     * position; otherwise every later field is read from the wrong place.
     */
    public void readFromParcel(Parcel in) {
        setTimestamp(in.readLong());
        setSigKey(Base64Helper.readBytes(in));
        setSessionKey(Base64Helper.readBytes(in));
        setToken(Base64Helper.readBytes(in));
        setTicketType(in.readInt());
        setTicketVersion(in.readInt());
    }

    @Override
    public void writeToParcel(Parcel out, int arg1) {
        out.writeLong(getTimestamp());
        Base64Helper.writeBytes(out, getSigKey());
        Base64Helper.writeBytes(out, getSessionKey());
        Base64Helper.writeBytes(out, getToken());
        out.writeInt(getTicketType());
        out.writeInt(getTicketVersion());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public byte[] getSigKey() {
        return sigKey;
    }

    public void setSigKey(byte[] sigKey) {
        this.sigKey = sigKey;
    }

    public byte[] getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(byte[] sessionKey) {
        this.sessionKey = sessionKey;
    }

    public byte[] getToken() {
        return token;
    }

    public void setToken(byte[] token) {
        this.token = token;
    }

    public int getTicketType() {
        return ticketType;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }

    public int getTicketVersion() {
        return ticketVersion;
    }

    public void setTicketVersion(int ticketVersion) {
        this.ticketVersion = ticketVersion;
    }
}
