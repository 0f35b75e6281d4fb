#!/usr/bin/env bash
# Android build steps Maven has no plugin for (run by exec-maven-plugin in generate-sources):
#  1. unzip every AAR that Maven resolved (lists written by dependency:build-classpath)
#     and put its classes.jar (+ libs/*.jar) on the class path: main AARs -> target/classes,
#     test-only AARs (androidx.test:monitor from Robolectric) -> target/test-classes;
#  2. run Debian's aapt over the app's res and every AAR's res: R.java for the app package
#     and for each library package that has R symbols, and the resource APK
#     target/resources.ap_ that Robolectric loads (binary resources mode).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

RES=()      # -S args for library res dirs, in resolution order (dependents first)
PKGS=()     # library packages that need an R class
unpack() {  # $1 = list file (path-separated), $2 = prefix, $3 = class output dir
  [ -s "$1" ] || return 0
  local i=0 aar d
  for aar in $(tr ':' ' ' < "$1"); do
    i=$((i+1))
    d="$T/aar/$2$(printf %02d $i)-$(basename "$aar" .aar)"
    mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$3"; fi
    done
    [ "$2" = m ] || continue
    # AAR_SKIP_RES: regex on the AAR's path; those AARs keep classes and R but give no res
    local has_res=; [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && has_res=1
    if [ -n "$has_res" ] && ! [[ -n "${AAR_SKIP_RES:-}" && "$aar" =~ $AAR_SKIP_RES ]]; then
      RES+=(-S "$d/res")
    fi
    # a library whose classes may use its own R: R.txt lists symbols, or it ships res
    if [ -s "$d/R.txt" ] || [ -n "$has_res" ]; then
      PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
}
unpack "$T/aars-main.txt" m "$T/classes"
unpack "$T/aars-test.txt" t "$T/test-classes"

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK_RES" -J "$T/generated-sources/r" --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"
# the tree has its own com.soldedor.midasprincipal.Manifest: one copy only
rm -f "$T/generated-sources/r/com/soldedor/midasprincipal/Manifest.java"
