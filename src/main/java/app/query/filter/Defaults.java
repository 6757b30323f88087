package app.query.filter;

import com.google.protobuf.e1_2;
import com.google.protobuf.v2_2;

public abstract class Defaults {
    public static final e1_2 EMPTY = new e1_2(v2_2.c, v2_2.c, "");
}
