#!/usr/bin/env bash
# Compile check for work in progress (not part of the Maven build): makes R and runs javac over src/main/java and
# stubs/ in a private temporary folder, so that several people can check at once. Needs one `mvn generate-sources`
# first (target/aars, target/aar-classes, target/cp.txt). Prints javac's diagnostics; exit status is javac's.
set -u
B=$(cd "$(dirname "$0")/.." && pwd)
T=$(mktemp -d /tmp/check.XXXXXX)
trap 'rm -rf "$T"' EXIT
mkdir -p "$T/r" "$T/out"
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  -S "$B/src/main/res" $(for d in "$B"/target/aar-x/*/res; do [ -n "$(ls -A "$d" 2>/dev/null)" ] && echo "-S $d"; done) \
  --extra-packages androidx.appcompat:com.google.android.material -J "$T/r" || exit 1
javac -nowarn -Xmaxerrs 2000 -encoding UTF-8 -d "$T/out" -cp "$(cat "$B/target/cp.txt"):$B/target/aar-classes" \
  $(find "$B/src/main/java" "$B/stubs" "$T/r" -name '*.java' 2>/dev/null) "$@" 2>&1
