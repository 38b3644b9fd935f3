/*
 * Per-level target holding a medal level id, a target count and an award count, serialized as JCE
 * tags 0 to 2.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class LvlTargetInfo extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public long medal_lvl_id = 0L;

    public int target_num = 0;

    public int award_num = 0;

    public LvlTargetInfo()
    {
    }

    public LvlTargetInfo(long medal_lvl_id)
    {
        this.medal_lvl_id = medal_lvl_id;
    }

    public LvlTargetInfo(long medal_lvl_id, int target_num)
    {
        this.medal_lvl_id = medal_lvl_id;
        this.target_num = target_num;
    }

    public LvlTargetInfo(long medal_lvl_id, int target_num, int award_num)
    {
        this.medal_lvl_id = medal_lvl_id;
        this.target_num = target_num;
        this.award_num = award_num;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // All three fields are primitives and are always written, so a writer never omits the two
        // tags that readFrom requires.
        _os.write(this.medal_lvl_id, 0);
        _os.write(this.target_num, 1);
        _os.write(this.award_num, 2);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Tags 0 and 1 are required, so if either is missing the read fails instead of falling
        // back. award_num on tag 2 may be absent.
        this.medal_lvl_id = _is.read(this.medal_lvl_id, 0, true);

        this.target_num = _is.read(this.target_num, 1, true);

        this.award_num = _is.read(this.award_num, 2, false);
    }
}
