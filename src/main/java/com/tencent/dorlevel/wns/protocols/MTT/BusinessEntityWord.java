package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Both fields are optional: writeTo skips a null one, and readFrom passes false for each tag to
 * match.
 */
public final class BusinessEntityWord extends O0000Oo0 {
    static ArrayList<String> cache_vFields;
    private static final long serialVersionUID = 0;
    public String sBusinessEntityWord = "";
    public ArrayList<String> vFields = null;

    static {
        // Prototype element that tells the reader the list's element type
        cache_vFields = new ArrayList();
        cache_vFields.add("");
    }

    public BusinessEntityWord() {
    }

    public BusinessEntityWord(String sBusinessEntityWord) {
        this.sBusinessEntityWord = sBusinessEntityWord;
    }

    public BusinessEntityWord(String sBusinessEntityWord, ArrayList<String> vFields) {
        this.sBusinessEntityWord = sBusinessEntityWord;
        this.vFields = vFields;
    }

    @Override
    public void writeTo(O0000OOo output) {
        // A null word or list writes nothing for its tag, so the reader sees the field as absent
        // rather than empty.
        String word = this.sBusinessEntityWord;
        if (word != null) {
            output.O000000o(word, 0);
        }
        ArrayList fields = this.vFields;
        if (fields != null) {
            output.O000000o(fields, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        this.sBusinessEntityWord = input.O000000o(0, false);
        this.vFields = (ArrayList) input.O000000o((Object) cache_vFields, 1, false);
    }
}
