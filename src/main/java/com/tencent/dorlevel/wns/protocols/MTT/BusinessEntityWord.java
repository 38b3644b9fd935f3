/*
 * Pairs a word string with a list of field strings and converts both to and from JCE form under
 * optional tags 0 and 1. writeTo leaves out whichever field is null, and readFrom accepts either
 * tag being absent.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class BusinessEntityWord extends JceStruct {
    /**
     * Holds one empty string so that the reader decodes tag 1 as a list of strings.
     */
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
    public void writeTo(JceOutputStream output) {
        // The value is copied to a local and tested, so a null word is not written and tag 0 is
        // missing from the output.
        String word = this.sBusinessEntityWord;
        if (word != null) {
            output.write(word, 0);
        }
        ArrayList fields = this.vFields;
        if (fields != null) {
            output.write(fields, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Both reads are optional, so a struct written with null fields reads back without error.
        this.sBusinessEntityWord = input.readString(0, false);
        this.vFields = (ArrayList) input.read((Object) cache_vFields, 1, false);
    }
}
