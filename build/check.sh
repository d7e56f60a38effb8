#!/usr/bin/env bash
# Compiles the whole tree without the exclude list and prints the errors per file, so the files a
# gap holds back can be seen. Usage: bash build/check.sh [grep pattern for files]
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -DskipTests generate-sources >/dev/null
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
out=$(mktemp -d)
find src/main/java stubs/java target/generated-sources/r -name '*.java' > "$out/srcs"
javac -d "$out" -proc:none -nowarn -encoding UTF-8 --release 17 -Xmaxerrs 100000 \
    -cp "$(cat target/cp.txt):target/classes" @"$out/srcs" 2> "$out/errors" || true
grep -E "^(src|stubs)/\S+\.java:[0-9]+: error" "$out/errors" | grep -E "${1:-.}" | sort | uniq || true
echo "errors: $(grep -c ': error' "$out/errors" || true)  full log: $out/errors"
