#!/usr/bin/env bash
# Runs chosen tests on a private copy of the work tree (not part of the Maven build), so that several people can
# test at once: bash build/test.sh 'ConvertTest' (any surefire -Dtest pattern). Needs one `mvn generate-sources` first.
set -u
B=$(cd "$(dirname "$0")/.." && pwd)
D=$(mktemp -d /tmp/test.XXXXXX)
tar -C "$B" --exclude=./target --exclude=./.git -cf - . | tar -C "$D" -xf -
mkdir -p "$D/target" && cp -r "$B/target/aars" "$B/target/test-aars" "$B/target/aar-x" "$D/target/"
cd "$D" && mvn -o -B -q test -Dtest="$1" -Dsurefire.failIfNoSpecifiedTests=false 2>&1 | grep -v '^\[0m\[0m$' | tail -${LINES_SHOWN:-80}
status=${PIPESTATUS[0]}
grep -h "Tests run" "$D"/target/surefire-reports/*.txt 2>/dev/null
echo "(test dir kept: $D, surefire reports in $D/target/surefire-reports)"
exit "$status"
