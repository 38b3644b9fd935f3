/*
 * Describes one product with a title, product id, price, discount text, saved-value text and an
 * integer type, encoded under JCE tags 0 through 5 in field order. Each constructor fills a prefix
 * of those fields and leaves the rest at their defaults, which are empty strings and 0. writeTo
 * omits each null string but always writes productType. readFrom reads all six tags as optional,
 * so peers may send any subset.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class chargeList extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public String title = "";

    public String productId = "";

    /**
     * Price and the saved value are kept as strings, and the struct does no numeric checks on
     * them.
     */
    public String price = "";

    public String discountDesc = "";

    public String saveValue = "";

    public int productType = 0;

    public chargeList()
    {
    }

    public chargeList(String title)
    {
        this.title = title;
    }

    public chargeList(String title, String productId)
    {
        this.title = title;
        this.productId = productId;
    }

    public chargeList(String title, String productId, String price)
    {
        this.title = title;
        this.productId = productId;
        this.price = price;
    }

    public chargeList(String title, String productId, String price, String discountDesc)
    {
        this.title = title;
        this.productId = productId;
        this.price = price;
        this.discountDesc = discountDesc;
    }

    public chargeList(String title, String productId, String price, String discountDesc, String saveValue)
    {
        this.title = title;
        this.productId = productId;
        this.price = price;
        this.discountDesc = discountDesc;
        this.saveValue = saveValue;
    }

    public chargeList(String title, String productId, String price, String discountDesc, String saveValue, int productType)
    {
        this.title = title;
        this.productId = productId;
        this.price = price;
        this.discountDesc = discountDesc;
        this.saveValue = saveValue;
        this.productType = productType;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.title) {
            _os.write(this.title, 0);
        }
        if (null != this.productId) {
            _os.write(this.productId, 1);
        }
        if (null != this.price) {
            _os.write(this.price, 2);
        }
        if (null != this.discountDesc) {
            _os.write(this.discountDesc, 3);
        }
        if (null != this.saveValue) {
            _os.write(this.saveValue, 4);
        }
        // productType is a primitive, so it has no null case and is written even when it is 0.
        _os.write(this.productType, 5);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.title = _is.readString(0, false);

        this.productId = _is.readString(1, false);

        this.price = _is.readString(2, false);

        this.discountDesc = _is.readString(3, false);

        this.saveValue = _is.readString(4, false);

        // Passing the current productType as the default means a missing tag 5 leaves the field
        // unchanged.
        this.productType = _is.read(this.productType, 5, false);
    }
}
