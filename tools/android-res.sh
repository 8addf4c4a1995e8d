#!/usr/bin/env bash
# app module, phase generate-sources (exec-maven-plugin).
# Runs Debian's aapt (v1) over the app's res plus every library AAR's res (unpacked and fixed by the
# android-libs module) against API-29 framework-res.apk, writing
#   target/resources.ap_          binary resources + manifest, loaded by Robolectric (binary mode)
#   target/generated-sources/r/   R.java for the app package (aapt) and for every library package
#                                 (tools/gen-lib-r.py, from each AAR's R.txt and aapt's R.txt)
set -euo pipefail
APP=${1:?app basedir}
AARS=${2:?unpacked aars dir}
MAIN=${3:-$APP/src/main}
T="$APP/target"
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }
[ -d "$AARS" ] || { echo "$AARS missing: build from the root pom (android-libs must run first)" >&2; exit 1; }

# The app's res, copied and fixed like the libraries' (aapt v1 rejects forward @id/ references, etc.).
rm -rf "$T/app-res" "$T/generated-sources/r"; mkdir -p "$T/app-res" "$T/generated-sources/r" "$T/assets"
cp -r "$MAIN/res" "$T/app-res/res"
python3 "$(dirname "$0")/fix-aar-res.py" "$T/app-res"

# -S order = priority, first wins (aapt v1 treats every later -S as a lower-priority overlay):
# the app first, then the libraries in the order of tools/res-order.txt (dependents before their
# dependencies), then any other library.
res_args=(-S "$T/app-res/res")
declare -A seen=()
add_lib() {
  local dir=$1
  [ -n "${seen[$dir]:-}" ] && return 0
  seen[$dir]=1
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
}
if [ -f "$(dirname "$0")/res-order.txt" ]; then
  while IFS= read -r ga; do
    [ -z "$ga" ] || [ "${ga:0:1}" = "#" ] && continue
    for m in "$AARS/${ga//[.:]//}"/*/AndroidManifest.xml; do [ -f "$m" ] && add_lib "$(dirname "$m")"; done
  done < "$(dirname "$0")/res-order.txt"
fi
while IFS= read -r m; do add_lib "$(dirname "$m")"; done < <(find "$AARS" -name AndroidManifest.xml | LC_ALL=C sort)

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MAIN/AndroidManifest.xml" | head -1)
mkdir -p "$T/aapt"
aapt package -f -m --auto-add-overlay \
  -M "$MAIN/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" \
  -J "$T/generated-sources/r" \
  --output-text-symbols "$T/aapt" \
  -F "$T/resources.ap_"
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs -> $T/resources.ap_"
python3 "$(dirname "$0")/gen-lib-r.py" "$T/aapt/R.txt" "$AARS" "$T/generated-sources/r" "$app_pkg"
