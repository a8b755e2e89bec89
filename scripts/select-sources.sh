#!/usr/bin/env bash
# Copies src/main/java to the build's source root, less the files named in kept-out.txt
# (kotlin-maven-plugin has no excludes). Each line of kept-out.txt: a path under src/main/java,
# then the reason it is not compiled yet; '#' starts a comment line.
# Usage: scripts/select-sources.sh <project dir> <build dir>
set -euo pipefail
BASEDIR=$(cd "${1:?project dir}" && pwd)
OUT=${2:?build dir}/src-main
rm -rf "$OUT"; mkdir -p "$OUT"
cp -rp "$BASEDIR/src/main/java/." "$OUT/"
n=0
while read -r path _; do
  case "$path" in ''|'#'*) continue;; esac
  rm -f "$OUT/$path"; n=$((n + 1))
done < "$BASEDIR/kept-out.txt"
echo "select-sources: $(find "$OUT" -type f | wc -l) files compiled, $n kept out (kept-out.txt)"
