/*
 * Holds string and int arrays, the vid and cid strings, two first-play values and a list of string
 * lists, and moves them through a Parcel. The protected constructor reads the fields in the same
 * order writeToParcel writes them. The class is also Serializable, so TadCacheSplash can store it
 * either way.
 */
package com.tencent.tads.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.tads.manager2.AdCoreManager;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class TadLocItem
  implements Parcelable, Serializable
{
  /**
   * Rebuilds items through the protected Parcel constructor.
   */
  public static final Parcelable.Creator<TadLocItem> CREATOR = new Parcelable.Creator()
  {
    @Override
    public Object createFromParcel(Parcel paramParcel)
    {
      return createLocItem(paramParcel);
    }

    @Override
    public Object[] newArray(int paramInt)
    {
      return createLocItemArray(paramInt);
    }

    public TadLocItem createLocItem(Parcel paramParcel)
    {
      return new TadLocItem(paramParcel);
    }

    public TadLocItem[] createLocItemArray(int paramInt)
    {
      return new TadLocItem[paramInt];
    }
  };
  private String cid;
  private String firstPlayServerData;
  private String firstPlayUoid;
  private List<List<String>> extraLists;
  private int[] indexes;
  private String[] rotations;
  private String[] series;
  private int[] sequences;
  private String[] titles;
  private String vid;

  protected TadLocItem(Parcel paramParcel)
  {
    // Read order must match writeToParcel field for field: string, string, int, int and string
    // arrays, then four strings, then the list. Swapping any two breaks every later read.
    this.rotations = paramParcel.createStringArray();
    this.titles = paramParcel.createStringArray();
    this.sequences = paramParcel.createIntArray();
    this.indexes = paramParcel.createIntArray();
    this.series = paramParcel.createStringArray();
    this.vid = paramParcel.readString();
    this.cid = paramParcel.readString();
    this.firstPlayUoid = paramParcel.readString();
    this.firstPlayServerData = paramParcel.readString();
    // The nested lists are read with the AdCoreManager class loader, the same loader
    // TadCacheSplash uses for its maps.
    this.extraLists = paramParcel.readArrayList(AdCoreManager.getInstance().getClassLoader());
  }

  @Override
  public String toString()
  {
    // Titles, indexes and the extra lists are left out of this text. As a result, TadCacheSplash's
    // digest of its location map, which is built from these strings, does not cover them.
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append(this.vid).append(",").append(this.cid);
    localStringBuilder.append(",rot:").append(Arrays.toString(this.rotations));
    localStringBuilder.append(",seq:").append(Arrays.toString(this.sequences));
    localStringBuilder.append(",ser:").append(Arrays.toString(this.series));
    localStringBuilder.append(",firstPlayUoid:").append(this.firstPlayUoid);
    localStringBuilder.append(",firstPlayServerData:").append(this.firstPlayServerData);
    return localStringBuilder.toString();
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeStringArray(this.rotations);
    paramParcel.writeStringArray(this.titles);
    paramParcel.writeIntArray(this.sequences);
    paramParcel.writeIntArray(this.indexes);
    paramParcel.writeStringArray(this.series);
    paramParcel.writeString(this.vid);
    paramParcel.writeString(this.cid);
    paramParcel.writeString(this.firstPlayUoid);
    paramParcel.writeString(this.firstPlayServerData);
    paramParcel.writeList(this.extraLists);
  }
}
