/*
 * Holds one picture entry, made of a URL, a name and a list of AudioInfo items, and converts it to
 * and from the JCE tagged binary format. writeTo emits tags 0 to 2 and readFrom reads the same
 * tags back, so the two methods must stay in step.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class DaxiMaterialPicDetail extends JceStruct
{
    private static final long serialVersionUID = 0L;
    
    public String picUrl = "";
    
    public ArrayList<AudioInfo> audioList = null;
    
    public String pic_name = "";
    
    public DaxiMaterialPicDetail()
    {
    }
    public DaxiMaterialPicDetail(String picUrl)
    {
        this.picUrl = picUrl;
    }
    
    public DaxiMaterialPicDetail(String picUrl, ArrayList<AudioInfo> audioList)
    {
        this.picUrl = picUrl;
        this.audioList = audioList;
    }
    
    public DaxiMaterialPicDetail(String picUrl, ArrayList<AudioInfo> audioList, String pic_name)
    {
        this.picUrl = picUrl;
        this.audioList = audioList;
        this.pic_name = pic_name;
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null field is skipped, so its tag is absent on the wire. Fields that a shorter
        // constructor leaves untouched keep their initial non-null values and are still written.
        if (picUrl != null) {
            _os.write(picUrl, 0);
        }
        if (audioList != null) {
            _os.write(audioList, 1);
        }
        if (pic_name != null) {
            _os.write(pic_name, 2);
        }
    }
    
    /**
     * One-element prototype list, built once at class load and handed to the reader for tag 1 so
     * it knows the element type.
     */
    static ArrayList<AudioInfo> defaultAudioList = new ArrayList<AudioInfo>();
    static {
        AudioInfo tempAudioInfo = new AudioInfo();
        defaultAudioList.add(tempAudioInfo);
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.picUrl = _is.readString(0, false);
        this.audioList = (ArrayList<AudioInfo>)_is.read((Object)defaultAudioList, 1, false);
        this.pic_name = _is.readString(2, false);
    }
}
