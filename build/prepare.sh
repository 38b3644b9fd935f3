#!/usr/bin/env bash
# Puts each AAR's classes on the class path and makes R (for the app's R packages and the AARs' own)
# with Debian's aapt, plus the resource APK and test_config.properties that Robolectric reads.
set -euo pipefail
build=$1; framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
classes=$build/classes; gen=$build/generated-sources/r
mkdir -p "$classes" "$gen" "$classes/com/android/tools"
for aar in "$build"/aars/*.aar; do
  dir=${aar%.aar}
  mark=$classes/.aar-$(basename "$dir")
  if [ ! -f "$mark" ] || [ "$aar" -nt "$mark" ]; then
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$classes"
      # Kotlin finds a library's top-level functions (core-ktx's updatePadding...) through its module file
      [ -f "$jar" ] && { unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || true; }
    done
    touch "$mark"
  fi
done
# R packages the code imports, then each AAR's own package
pkgs="com.tencent.nijigen:com.tencent.dorlevel.base:com.tencent.dorlevel.widget:com.tencent.dorlevel.danmaku"
pkgs="$pkgs:com.tencent.dorlevel.resource:com.tencent.nijigen.base:com.tencent.nijigen.res:com.tencent.tavkit"
pkgs="$pkgs:com.tencent.qqlive.qaduikit:com.tencent.qqlive.qadcore:com.tencent.qqlive.mediaad:com.tencent.qqlive.imagelib:com.tencent.qqlive.module.jsapi:com.tencent.hybrid.fragment:com.tencent.raftlog.feedback:com.tencent.tav"
resargs=(-S "$root/src/main/res")
for dir in "${build}"/aars/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resargs+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$gen" -M "$root/src/main/AndroidManifest.xml" \
  "${resargs[@]}" "${assets[@]}" -I "$framework" -F "$build/resources.ap_" --extra-packages "$pkgs" > "$build/aapt.log" 2>&1 \
  || { cat "$build/aapt.log"; exit 1; }
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$build/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.tencent.dorlevel
PROPS
# The log SDK loads the Mars xlog native libraries by name; their stand-in (stubs/native) is built here
# for this machine under both names, in the folder that surefire puts on java.library.path.
mkdir -p "$build/native"
for lib in stlport_shared marsxlog; do
  if [ ! -f "$build/native/lib$lib.so" ] || [ "$root/stubs/native/xlog_standin.c" -nt "$build/native/lib$lib.so" ]; then
    gcc -shared -fPIC -o "$build/native/lib$lib.so" "$root/stubs/native/xlog_standin.c"
  fi
done
