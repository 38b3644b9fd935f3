/*
 * Stand-in for the Mars xlog SDK's native libraries (libstlport_shared.so and libmarsxlog.so, not in
 * the tree and not served). The log SDK loads both by name before it uses xlog; the Java side of
 * xlog is itself a stand-in (stubs/java/com/tencent/mars/xlog: plain text files) and declares no
 * native methods, so this library only has to load. build/prepare.sh builds it for this machine
 * under both names.
 */
int xlog_standin_loaded(void) { return 1; }
