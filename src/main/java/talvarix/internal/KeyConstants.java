/*
 * Builds string keys of the form prefix name plus decimal index and groups them by prefix into six
 * nested holder classes, whose static initializers assemble each key once. Every key is a
 * KeyPrefix constant's name, which StringBuilder.append(Object) takes from the enum's default
 * toString, followed by a number; for example, kcst_ with index 7 gives "kcst_7". The JVM
 * initializes each holder class on the first access to one of its fields, separately from the
 * outer class and from the other holders. Only the groups that are actually read get built.
 */
package talvarix.internal;

import com.tencent.caster.lib.StringOptimizer;

/**
 * Key names, each built from a {@link KeyPrefix} name followed by a 1-based index.
 */
public final class KeyConstants {

    /**
     * The constant names are used verbatim as key text, because none of the constants overrides
     * toString. Renaming a constant changes every key in its group, for example clc_ to clc gives
     * "clc1" instead of "clc_1". Reordering constants only changes ordinal() and leaves the keys
     * as they are.
     */
    public enum KeyPrefix {
        /**
         * Unlike the other constants, this one begins with an underscore, and the underscore is
         * part of the key. ActsKeys therefore produces "_kcacts_1", not "kcacts_1".
         */
        _kcacts_,
        /**
         * Used only by CommKeys, which appends indices 1 to 3 to give "comm_1" through "comm_3".
         */
        comm_,
        /**
         * Used only by H5Keys for indices 1 to 12; the digit 5 is ordinary key text, giving for
         * example "h5_12".
         */
        h5_,
        /**
         * Used only by KcstKeys, the second largest group, which runs from index 1 to 45.
         */
        kcst_,
        /**
         * Used only by ClcKeys, the largest group, which runs from index 1 to 51.
         */
        clc_,
        /**
         * Used only by GdsKeys for indices 1 to 6. The trailing comma after this constant is legal
         * Java and has no effect on the enum.
         */
        gds_,
    }

    /**
     * Holds the single key for the _kcacts_ prefix. Like every holder here, it is final and its
     * fields are blank finals, so the static block below must assign each field exactly once or
     * the class will not compile.
     */
    public final static class ActsKeys {
        /**
         * Its value is "_kcacts_1" once ActsKeys is initialized. Because it is assigned in a
         * static block rather than from a constant expression, callers read it at run time and do
         * not get an inlined literal.
         */
        public final static String actsKey1;

        static {
            // Obtains a builder from StringOptimizer and appends the prefix and then the index
            // text. append(KeyPrefix) goes through String.valueOf, so it writes the enum name
            // "_kcacts_", and append("1") adds the digit, giving "_kcacts_1".
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(KeyPrefix._kcacts_).append("1");
            StringOptimizer.recycleStringBuilder(builder);
            actsKey1 = builder.toString();
        }
    }

    /**
     * Holds three keys for the comm_ prefix with indices 1, 2 and 3. Each key is built with its
     * own builder variable in the static block, and in each step the variable's suffix is one less
     * than the key's index.
     */
    public final static class CommKeys {
        /**
         * Set to "comm_1". Like the other fields in this holder, it is visible to every thread
         * once class initialization completes, because the JVM serializes static initialization.
         */
        public final static String commKey1;
        public final static String commKey2;
        public final static String commKey3;

        static {
            // Each of the three steps has the same shape: obtain a builder, append the prefix and
            // the index, hand the builder to recycleStringBuilder, and assign toString() to the
            // field. The only things that vary between steps are the index literal and the target
            // field.
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(KeyPrefix.comm_).append("1");
            StringOptimizer.recycleStringBuilder(builder);
            commKey1 = builder.toString();
            // The second builder takes index "2", giving "comm_2" for commKey2. The names builder1
            // and commKey2 are offset by one, so adding or removing a step means renumbering both
            // with care.
            StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.comm_).append("2");
            StringOptimizer.recycleStringBuilder(builder1);
            commKey2 = builder1.toString();
            // The last comm_ step gives "comm_3". No field of this holder stays unassigned, which
            // the compiler requires for blank final statics.
            StringBuilder builder2 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.comm_).append("3");
            StringOptimizer.recycleStringBuilder(builder2);
            commKey3 = builder2.toString();
        }
    }

    /**
     * Holds the twelve h5_ keys, h5Key1 through h5Key12, built one after another in the static
     * block below. If any StringOptimizer call throws during that block, the JVM reports
     * ExceptionInInitializerError, and every later access to H5Keys throws NoClassDefFoundError.
     */
    public final static class H5Keys {
        /**
         * Set to "h5_1". The field name's number, the appended index literal and the resulting key
         * text always match within this holder.
         */
        public final static String h5Key1;
        public final static String h5Key2;
        public final static String h5Key3;
        public final static String h5Key4;
        public final static String h5Key5;
        public final static String h5Key6;
        public final static String h5Key7;
        public final static String h5Key8;
        public final static String h5Key9;
        public final static String h5Key10;
        public final static String h5Key11;
        public final static String h5Key12;

        static {
            // First h5_ step: the enum name "h5_" plus "1" gives "h5_1". The index is appended as
            // a String literal, not as an int, so what is written is exactly the literal's
            // characters.
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(KeyPrefix.h5_).append("1");
            StringOptimizer.recycleStringBuilder(builder);
            h5Key1 = builder.toString();
            StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.h5_).append("2");
            StringOptimizer.recycleStringBuilder(builder1);
            h5Key2 = builder1.toString();
            StringBuilder builder2 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.h5_).append("3");
            StringOptimizer.recycleStringBuilder(builder2);
            h5Key3 = builder2.toString();
            StringBuilder builder3 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.h5_).append("4");
            StringOptimizer.recycleStringBuilder(builder3);
            h5Key4 = builder3.toString();
            StringBuilder builder4 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.h5_).append("5");
            StringOptimizer.recycleStringBuilder(builder4);
            h5Key5 = builder4.toString();
            StringBuilder builder5 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.h5_).append("6");
            StringOptimizer.recycleStringBuilder(builder5);
            h5Key6 = builder5.toString();
            StringBuilder builder6 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.h5_).append("7");
            StringOptimizer.recycleStringBuilder(builder6);
            h5Key7 = builder6.toString();
            StringBuilder builder7 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.h5_).append("8");
            StringOptimizer.recycleStringBuilder(builder7);
            h5Key8 = builder7.toString();
            StringBuilder builder8 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.h5_).append("9");
            StringOptimizer.recycleStringBuilder(builder8);
            h5Key9 = builder8.toString();
            // First two-digit index: "10" is appended as text, so h5Key10 is "h5_10" with no zero
            // padding. Compared as strings, "h5_10" sorts before "h5_2", so nothing should rely on
            // key order matching index order.
            StringBuilder builder9 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.h5_).append("10");
            StringOptimizer.recycleStringBuilder(builder9);
            h5Key10 = builder9.toString();
            StringBuilder builder10 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.h5_).append("11");
            StringOptimizer.recycleStringBuilder(builder10);
            h5Key11 = builder10.toString();
            // Final h5_ step, using builder11 for index 12, so it gives "h5_12". A thirteenth key
            // would need a new field declaration above and a matching assignment here.
            StringBuilder builder11 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.h5_).append("12");
            StringOptimizer.recycleStringBuilder(builder11);
            h5Key12 = builder11.toString();
        }
    }

    /**
     * Holds forty-five kcst_ keys, kcstKey1 through kcstKey45. It follows the same three-line
     * pattern as the other holders, one step per field, in ascending index order.
     */
    public final static class KcstKeys {
        /**
         * Set to "kcst_1". Code that reads any kcst field triggers construction of all forty-five
         * keys in this holder at once, but none of the keys in other holders.
         */
        public final static String kcstKey1;
        public final static String kcstKey2;
        public final static String kcstKey3;
        public final static String kcstKey4;
        public final static String kcstKey5;
        public final static String kcstKey6;
        public final static String kcstKey7;
        public final static String kcstKey8;
        public final static String kcstKey9;
        public final static String kcstKey10;
        public final static String kcstKey11;
        public final static String kcstKey12;
        public final static String kcstKey13;
        public final static String kcstKey14;
        public final static String kcstKey15;
        public final static String kcstKey16;
        public final static String kcstKey17;
        public final static String kcstKey18;
        public final static String kcstKey19;
        public final static String kcstKey20;
        public final static String kcstKey21;
        public final static String kcstKey22;
        public final static String kcstKey23;
        public final static String kcstKey24;
        public final static String kcstKey25;
        public final static String kcstKey26;
        public final static String kcstKey27;
        public final static String kcstKey28;
        public final static String kcstKey29;
        public final static String kcstKey30;
        public final static String kcstKey31;
        public final static String kcstKey32;
        public final static String kcstKey33;
        public final static String kcstKey34;
        public final static String kcstKey35;
        public final static String kcstKey36;
        public final static String kcstKey37;
        public final static String kcstKey38;
        public final static String kcstKey39;
        public final static String kcstKey40;
        public final static String kcstKey41;
        public final static String kcstKey42;
        public final static String kcstKey43;
        public final static String kcstKey44;
        public final static String kcstKey45;

        static {
            // First kcst_ step: the name "kcst_" followed by "1" gives "kcst_1". The steps below
            // differ from this one only in the index literal, the builder variable and the target
            // field.
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("1");
            StringOptimizer.recycleStringBuilder(builder);
            kcstKey1 = builder.toString();
            StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("2");
            StringOptimizer.recycleStringBuilder(builder1);
            kcstKey2 = builder1.toString();
            StringBuilder builder2 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("3");
            StringOptimizer.recycleStringBuilder(builder2);
            kcstKey3 = builder2.toString();
            StringBuilder builder3 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("4");
            StringOptimizer.recycleStringBuilder(builder3);
            kcstKey4 = builder3.toString();
            StringBuilder builder4 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("5");
            StringOptimizer.recycleStringBuilder(builder4);
            kcstKey5 = builder4.toString();
            StringBuilder builder5 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("6");
            StringOptimizer.recycleStringBuilder(builder5);
            kcstKey6 = builder5.toString();
            StringBuilder builder6 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("7");
            StringOptimizer.recycleStringBuilder(builder6);
            kcstKey7 = builder6.toString();
            StringBuilder builder7 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("8");
            StringOptimizer.recycleStringBuilder(builder7);
            kcstKey8 = builder7.toString();
            StringBuilder builder8 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("9");
            StringOptimizer.recycleStringBuilder(builder8);
            kcstKey9 = builder8.toString();
            // Index "10" gives "kcst_10", the first key in this group with two digits after the
            // prefix. The builder variable here is builder9, following the usual off-by-one
            // naming.
            StringBuilder builder9 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("10");
            StringOptimizer.recycleStringBuilder(builder9);
            kcstKey10 = builder9.toString();
            StringBuilder builder10 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("11");
            StringOptimizer.recycleStringBuilder(builder10);
            kcstKey11 = builder10.toString();
            StringBuilder builder11 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("12");
            StringOptimizer.recycleStringBuilder(builder11);
            kcstKey12 = builder11.toString();
            StringBuilder builder12 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("13");
            StringOptimizer.recycleStringBuilder(builder12);
            kcstKey13 = builder12.toString();
            StringBuilder builder13 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("14");
            StringOptimizer.recycleStringBuilder(builder13);
            kcstKey14 = builder13.toString();
            StringBuilder builder14 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("15");
            StringOptimizer.recycleStringBuilder(builder14);
            kcstKey15 = builder14.toString();
            StringBuilder builder15 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("16");
            StringOptimizer.recycleStringBuilder(builder15);
            kcstKey16 = builder15.toString();
            StringBuilder builder16 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("17");
            StringOptimizer.recycleStringBuilder(builder16);
            kcstKey17 = builder16.toString();
            StringBuilder builder17 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("18");
            StringOptimizer.recycleStringBuilder(builder17);
            kcstKey18 = builder17.toString();
            StringBuilder builder18 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("19");
            StringOptimizer.recycleStringBuilder(builder18);
            kcstKey19 = builder18.toString();
            StringBuilder builder19 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("20");
            StringOptimizer.recycleStringBuilder(builder19);
            kcstKey20 = builder19.toString();
            StringBuilder builder20 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("21");
            StringOptimizer.recycleStringBuilder(builder20);
            kcstKey21 = builder20.toString();
            StringBuilder builder21 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("22");
            StringOptimizer.recycleStringBuilder(builder21);
            kcstKey22 = builder21.toString();
            StringBuilder builder22 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("23");
            StringOptimizer.recycleStringBuilder(builder22);
            kcstKey23 = builder22.toString();
            // Index 24, built in builder23, gives "kcst_24". It is checked the same way as every
            // other step: the field number equals the appended literal.
            StringBuilder builder23 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("24");
            StringOptimizer.recycleStringBuilder(builder23);
            kcstKey24 = builder23.toString();
            StringBuilder builder24 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("25");
            StringOptimizer.recycleStringBuilder(builder24);
            kcstKey25 = builder24.toString();
            StringBuilder builder25 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("26");
            StringOptimizer.recycleStringBuilder(builder25);
            kcstKey26 = builder25.toString();
            StringBuilder builder26 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("27");
            StringOptimizer.recycleStringBuilder(builder26);
            kcstKey27 = builder26.toString();
            StringBuilder builder27 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("28");
            StringOptimizer.recycleStringBuilder(builder27);
            kcstKey28 = builder27.toString();
            StringBuilder builder28 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("29");
            StringOptimizer.recycleStringBuilder(builder28);
            kcstKey29 = builder28.toString();
            StringBuilder builder29 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("30");
            StringOptimizer.recycleStringBuilder(builder29);
            kcstKey30 = builder29.toString();
            StringBuilder builder30 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("31");
            StringOptimizer.recycleStringBuilder(builder30);
            kcstKey31 = builder30.toString();
            StringBuilder builder31 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("32");
            StringOptimizer.recycleStringBuilder(builder31);
            kcstKey32 = builder31.toString();
            // Index 33, built in builder32, gives "kcst_33". Duplicating an index literal would
            // give two fields the same key text, and the compiler would not catch it because the
            // fields have different names.
            StringBuilder builder32 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("33");
            StringOptimizer.recycleStringBuilder(builder32);
            kcstKey33 = builder32.toString();
            StringBuilder builder33 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("34");
            StringOptimizer.recycleStringBuilder(builder33);
            kcstKey34 = builder33.toString();
            StringBuilder builder34 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("35");
            StringOptimizer.recycleStringBuilder(builder34);
            kcstKey35 = builder34.toString();
            StringBuilder builder35 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("36");
            StringOptimizer.recycleStringBuilder(builder35);
            kcstKey36 = builder35.toString();
            StringBuilder builder36 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("37");
            StringOptimizer.recycleStringBuilder(builder36);
            kcstKey37 = builder36.toString();
            StringBuilder builder37 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("38");
            StringOptimizer.recycleStringBuilder(builder37);
            kcstKey38 = builder37.toString();
            StringBuilder builder38 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("39");
            StringOptimizer.recycleStringBuilder(builder38);
            kcstKey39 = builder38.toString();
            StringBuilder builder39 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("40");
            StringOptimizer.recycleStringBuilder(builder39);
            kcstKey40 = builder39.toString();
            StringBuilder builder40 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("41");
            StringOptimizer.recycleStringBuilder(builder40);
            kcstKey41 = builder40.toString();
            StringBuilder builder41 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("42");
            StringOptimizer.recycleStringBuilder(builder41);
            kcstKey42 = builder41.toString();
            StringBuilder builder42 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("43");
            StringOptimizer.recycleStringBuilder(builder42);
            kcstKey43 = builder42.toString();
            StringBuilder builder43 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("44");
            StringOptimizer.recycleStringBuilder(builder43);
            kcstKey44 = builder43.toString();
            // Last kcst_ step: builder44 with "45" gives "kcst_45" for kcstKey45. This completes
            // the assignment of every blank final field in KcstKeys.
            StringBuilder builder44 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.kcst_).append("45");
            StringOptimizer.recycleStringBuilder(builder44);
            kcstKey45 = builder44.toString();
        }
    }

    /**
     * Holds fifty-one clc_ keys, clcKey1 through clcKey51, the largest group in the class. Its
     * static block therefore performs the most StringOptimizer calls of any holder when it is
     * first accessed.
     */
    public final static class ClcKeys {
        /**
         * Set to "clc_1". The holder is initialized on the first read of any of its fields, such
         * as ClcKeys.clcKey1.
         */
        public final static String clcKey1;
        public final static String clcKey2;
        public final static String clcKey3;
        public final static String clcKey4;
        public final static String clcKey5;
        public final static String clcKey6;
        public final static String clcKey7;
        public final static String clcKey8;
        public final static String clcKey9;
        public final static String clcKey10;
        public final static String clcKey11;
        public final static String clcKey12;
        public final static String clcKey13;
        public final static String clcKey14;
        public final static String clcKey15;
        public final static String clcKey16;
        public final static String clcKey17;
        public final static String clcKey18;
        public final static String clcKey19;
        public final static String clcKey20;
        public final static String clcKey21;
        public final static String clcKey22;
        public final static String clcKey23;
        public final static String clcKey24;
        public final static String clcKey25;
        public final static String clcKey26;
        public final static String clcKey27;
        public final static String clcKey28;
        public final static String clcKey29;
        public final static String clcKey30;
        public final static String clcKey31;
        public final static String clcKey32;
        public final static String clcKey33;
        public final static String clcKey34;
        public final static String clcKey35;
        public final static String clcKey36;
        public final static String clcKey37;
        public final static String clcKey38;
        public final static String clcKey39;
        public final static String clcKey40;
        public final static String clcKey41;
        public final static String clcKey42;
        public final static String clcKey43;
        public final static String clcKey44;
        public final static String clcKey45;
        public final static String clcKey46;
        public final static String clcKey47;
        public final static String clcKey48;
        public final static String clcKey49;
        public final static String clcKey50;
        public final static String clcKey51;

        static {
            // First clc_ step: the enum name "clc_" plus "1" gives "clc_1". Each later step
            // repeats this shape with the next index.
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("1");
            StringOptimizer.recycleStringBuilder(builder);
            clcKey1 = builder.toString();
            StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("2");
            StringOptimizer.recycleStringBuilder(builder1);
            clcKey2 = builder1.toString();
            StringBuilder builder2 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("3");
            StringOptimizer.recycleStringBuilder(builder2);
            clcKey3 = builder2.toString();
            StringBuilder builder3 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("4");
            StringOptimizer.recycleStringBuilder(builder3);
            clcKey4 = builder3.toString();
            StringBuilder builder4 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("5");
            StringOptimizer.recycleStringBuilder(builder4);
            clcKey5 = builder4.toString();
            StringBuilder builder5 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("6");
            StringOptimizer.recycleStringBuilder(builder5);
            clcKey6 = builder5.toString();
            StringBuilder builder6 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("7");
            StringOptimizer.recycleStringBuilder(builder6);
            clcKey7 = builder6.toString();
            StringBuilder builder7 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("8");
            StringOptimizer.recycleStringBuilder(builder7);
            clcKey8 = builder7.toString();
            StringBuilder builder8 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("9");
            StringOptimizer.recycleStringBuilder(builder8);
            clcKey9 = builder8.toString();
            // Index "10" gives "clc_10", the first two-digit key in this group; it is built in
            // builder9.
            StringBuilder builder9 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("10");
            StringOptimizer.recycleStringBuilder(builder9);
            clcKey10 = builder9.toString();
            StringBuilder builder10 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("11");
            StringOptimizer.recycleStringBuilder(builder10);
            clcKey11 = builder10.toString();
            StringBuilder builder11 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("12");
            StringOptimizer.recycleStringBuilder(builder11);
            clcKey12 = builder11.toString();
            StringBuilder builder12 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("13");
            StringOptimizer.recycleStringBuilder(builder12);
            clcKey13 = builder12.toString();
            StringBuilder builder13 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("14");
            StringOptimizer.recycleStringBuilder(builder13);
            clcKey14 = builder13.toString();
            StringBuilder builder14 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("15");
            StringOptimizer.recycleStringBuilder(builder14);
            clcKey15 = builder14.toString();
            StringBuilder builder15 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("16");
            StringOptimizer.recycleStringBuilder(builder15);
            clcKey16 = builder15.toString();
            StringBuilder builder16 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("17");
            StringOptimizer.recycleStringBuilder(builder16);
            clcKey17 = builder16.toString();
            StringBuilder builder17 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("18");
            StringOptimizer.recycleStringBuilder(builder17);
            clcKey18 = builder17.toString();
            StringBuilder builder18 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("19");
            StringOptimizer.recycleStringBuilder(builder18);
            clcKey19 = builder18.toString();
            StringBuilder builder19 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("20");
            StringOptimizer.recycleStringBuilder(builder19);
            clcKey20 = builder19.toString();
            StringBuilder builder20 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("21");
            StringOptimizer.recycleStringBuilder(builder20);
            clcKey21 = builder20.toString();
            // Index 22, built in builder21, gives "clc_22". When editing the list, the appended
            // literal, the field name and the builder suffix plus one should all agree.
            StringBuilder builder21 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("22");
            StringOptimizer.recycleStringBuilder(builder21);
            clcKey22 = builder21.toString();
            StringBuilder builder22 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("23");
            StringOptimizer.recycleStringBuilder(builder22);
            clcKey23 = builder22.toString();
            StringBuilder builder23 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("24");
            StringOptimizer.recycleStringBuilder(builder23);
            clcKey24 = builder23.toString();
            StringBuilder builder24 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("25");
            StringOptimizer.recycleStringBuilder(builder24);
            clcKey25 = builder24.toString();
            StringBuilder builder25 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("26");
            StringOptimizer.recycleStringBuilder(builder25);
            clcKey26 = builder25.toString();
            StringBuilder builder26 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("27");
            StringOptimizer.recycleStringBuilder(builder26);
            clcKey27 = builder26.toString();
            StringBuilder builder27 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("28");
            StringOptimizer.recycleStringBuilder(builder27);
            clcKey28 = builder27.toString();
            StringBuilder builder28 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("29");
            StringOptimizer.recycleStringBuilder(builder28);
            clcKey29 = builder28.toString();
            StringBuilder builder29 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("30");
            StringOptimizer.recycleStringBuilder(builder29);
            clcKey30 = builder29.toString();
            StringBuilder builder30 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("31");
            StringOptimizer.recycleStringBuilder(builder30);
            clcKey31 = builder30.toString();
            StringBuilder builder31 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("32");
            StringOptimizer.recycleStringBuilder(builder31);
            clcKey32 = builder31.toString();
            StringBuilder builder32 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("33");
            StringOptimizer.recycleStringBuilder(builder32);
            clcKey33 = builder32.toString();
            // Index 34, built in builder33, gives "clc_34". The steps must stay in this form
            // because each field can be assigned only once.
            StringBuilder builder33 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("34");
            StringOptimizer.recycleStringBuilder(builder33);
            clcKey34 = builder33.toString();
            StringBuilder builder34 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("35");
            StringOptimizer.recycleStringBuilder(builder34);
            clcKey35 = builder34.toString();
            StringBuilder builder35 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("36");
            StringOptimizer.recycleStringBuilder(builder35);
            clcKey36 = builder35.toString();
            StringBuilder builder36 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("37");
            StringOptimizer.recycleStringBuilder(builder36);
            clcKey37 = builder36.toString();
            StringBuilder builder37 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("38");
            StringOptimizer.recycleStringBuilder(builder37);
            clcKey38 = builder37.toString();
            StringBuilder builder38 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("39");
            StringOptimizer.recycleStringBuilder(builder38);
            clcKey39 = builder38.toString();
            StringBuilder builder39 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("40");
            StringOptimizer.recycleStringBuilder(builder39);
            clcKey40 = builder39.toString();
            StringBuilder builder40 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("41");
            StringOptimizer.recycleStringBuilder(builder40);
            clcKey41 = builder40.toString();
            StringBuilder builder41 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("42");
            StringOptimizer.recycleStringBuilder(builder41);
            clcKey42 = builder41.toString();
            StringBuilder builder42 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("43");
            StringOptimizer.recycleStringBuilder(builder42);
            clcKey43 = builder42.toString();
            StringBuilder builder43 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("44");
            StringOptimizer.recycleStringBuilder(builder43);
            clcKey44 = builder43.toString();
            StringBuilder builder44 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("45");
            StringOptimizer.recycleStringBuilder(builder44);
            clcKey45 = builder44.toString();
            // Index 46, built in builder45, gives "clc_46". This and the five steps after it go
            // beyond the size of the kcst_ group.
            StringBuilder builder45 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("46");
            StringOptimizer.recycleStringBuilder(builder45);
            clcKey46 = builder45.toString();
            StringBuilder builder46 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("47");
            StringOptimizer.recycleStringBuilder(builder46);
            clcKey47 = builder46.toString();
            StringBuilder builder47 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("48");
            StringOptimizer.recycleStringBuilder(builder47);
            clcKey48 = builder47.toString();
            StringBuilder builder48 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("49");
            StringOptimizer.recycleStringBuilder(builder48);
            clcKey49 = builder48.toString();
            StringBuilder builder49 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("50");
            StringOptimizer.recycleStringBuilder(builder49);
            clcKey50 = builder49.toString();
            // Last clc_ step: builder50 with "51" gives "clc_51" for clcKey51, which completes the
            // fifty-one assignments.
            StringBuilder builder50 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.clc_).append("51");
            StringOptimizer.recycleStringBuilder(builder50);
            clcKey51 = builder50.toString();
        }
    }

    /**
     * Holds six gds_ keys, gdsKey1 through gdsKey6. Like the other holders, it has no methods; its
     * whole job is done by its static initializer.
     */
    public final static class GdsKeys {
        /**
         * Set to "gds_1". Each of the six fields is assigned exactly once in the block below.
         */
        public final static String gdsKey1;
        public final static String gdsKey2;
        public final static String gdsKey3;
        public final static String gdsKey4;
        public final static String gdsKey5;
        public final static String gdsKey6;

        static {
            // First gds_ step: the name "gds_" plus "1" gives "gds_1". All indices in this group
            // are single digits, so every key here is five characters long.
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(KeyPrefix.gds_).append("1");
            StringOptimizer.recycleStringBuilder(builder);
            gdsKey1 = builder.toString();
            StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.gds_).append("2");
            StringOptimizer.recycleStringBuilder(builder1);
            gdsKey2 = builder1.toString();
            StringBuilder builder2 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.gds_).append("3");
            StringOptimizer.recycleStringBuilder(builder2);
            gdsKey3 = builder2.toString();
            StringBuilder builder3 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.gds_).append("4");
            StringOptimizer.recycleStringBuilder(builder3);
            gdsKey4 = builder3.toString();
            StringBuilder builder4 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.gds_).append("5");
            StringOptimizer.recycleStringBuilder(builder4);
            gdsKey5 = builder4.toString();
            // Last gds_ step: builder5 with "6" gives "gds_6". This is the final assignment in the
            // class, and after it every field in KeyConstants has a defined value once its holder
            // has been initialized.
            StringBuilder builder5 = StringOptimizer.obtainStringBuilder().append(KeyPrefix.gds_).append("6");
            StringOptimizer.recycleStringBuilder(builder5);
            gdsKey6 = builder5.toString();
        }
    }

}
