/*
 * A parcelable item with no fields of its own: it reads and writes only what its TadPojo base
 * carries, and prints the inherited page fields as a comma-joined line.
 */
package com.tencent.tads.data;

import android.os.Parcel;
import android.os.Parcelable;

public class TadEmptyItem extends TadPojo
{
  /**
   * Rebuilds items from a Parcel through the protected constructor, which defers entirely to the
   * base class.
   */
  public static final Parcelable.Creator<TadEmptyItem> CREATOR = new Parcelable.Creator()
  {
    @Override
    public Object createFromParcel(Parcel paramParcel)
    {
      return createEmptyItem(paramParcel);
    }

    @Override
    public Object[] newArray(int paramInt)
    {
      return createEmptyItemArray(paramInt);
    }

    public TadEmptyItem createEmptyItem(Parcel paramParcel)
    {
      return new TadEmptyItem(paramParcel);
    }

    public TadEmptyItem[] createEmptyItemArray(int paramInt)
    {
      return new TadEmptyItem[paramInt];
    }
  };

  public TadEmptyItem()
  {
  }

  protected TadEmptyItem(Parcel paramParcel)
  {
    super(paramParcel);
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    // Fields are joined with commas in a fixed order: title, page title, URL, index, key, version,
    // type, token and tag.
    localStringBuilder.append(this.title).append(",").append(this.pageTitle).append(",").append(this.pageUrl).append(",").append(this.pageIndex);
    localStringBuilder.append(",").append(this.pageKey).append(",").append(this.pageVersion).append(",").append(this.pageType).append(",");
    localStringBuilder.append(",").append(this.pageToken).append(",").append(this.pageTag);
    return localStringBuilder.toString();
  }

  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    super.writeToParcel(paramParcel, paramInt);
  }
}
