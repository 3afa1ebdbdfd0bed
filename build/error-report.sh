#!/usr/bin/env bash
# All-sources error report: compiles every first-commit file (build/excluded-sources.txt ignored,
# the R$*.java copies aside) with stubs/ and the generated R, goes on past errors, and prints the
# errors left per folder. With --included it compiles only what the build compiles.
# Needs a prepared target/ (mvn generate-sources). Logs: target/error-report/.
set -euo pipefail
cd "$(dirname "$0")/.."
OUT=target/error-report
rm -rf "$OUT"; mkdir -p "$OUT/classes" "$OUT/kotlin"
ROOT=src/main/java
[ "${1:-}" = --included ] && ROOT=target/included-sources
SOURCE_ROOTS=("$ROOT" target/generated-sources/aapt)
[ -d stubs ] && SOURCE_ROOTS+=(stubs)
find -L "${SOURCE_ROOTS[@]}" -name '*.java' ! -name 'R$*.java' > "$OUT/java-sources.txt"
find -L "${SOURCE_ROOTS[@]}" -name '*.kt' > "$OUT/kotlin-sources.txt"
CP="target/lib-classes:$(tr ':' '\n' < target/classpath.txt | grep -v '\.aar$' | paste -sd:)"

M2=~/.m2/repository/org/jetbrains
KOTLINC_CP=$(ls $M2/kotlin/kotlin-compiler/1.9.24/kotlin-compiler-1.9.24.jar \
  $M2/kotlin/kotlin-stdlib/1.9.24/kotlin-stdlib-1.9.24.jar $M2/kotlin/kotlin-script-runtime/1.9.24/*.jar \
  $M2/kotlin/kotlin-reflect/*/kotlin-reflect-*.jar $M2/intellij/deps/trove4j/*/*.jar \
  $M2/annotations/13.0/annotations-13.0.jar | paste -sd:)
if [ -s "$OUT/kotlin-sources.txt" ]; then
  java -Xmx3g -cp "$KOTLINC_CP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect \
    -jvm-target 17 -nowarn -cp "$CP" -d "$OUT/kotlin" $(cat "$OUT/kotlin-sources.txt") "${SOURCE_ROOTS[@]}" \
    > "$OUT/kotlinc.log" 2>&1 || true
fi
touch "$OUT/kotlinc.log"

# javac after kotlinc, as in the build: Java files see the Kotlin classes when these compiled
javac -J-Xmx3g -proc:none --release 17 -encoding UTF-8 -nowarn -Xmaxerrs 100000 \
  -XDshould-stop.ifError=FLOW -cp "$CP:$OUT/kotlin" -d "$OUT/classes" @"$OUT/java-sources.txt" > "$OUT/javac.log" 2>&1 || true


# one line per error: its file, then counts per folder
{ grep -E '^[^ ]+\.java:[0-9]+: error:' "$OUT/javac.log" | cut -d: -f1 || true
  grep -E '^[^ ]+\.kt:[0-9]+:[0-9]+: error:' "$OUT/kotlinc.log" | cut -d: -f1 || true
} | sed -E "s#^(src/main/java|target/included-sources|target/generated-sources/aapt)/##" > "$OUT/errors-by-file.txt"
echo "errors per folder (javac $(grep -cE '\.java:[0-9]+: error:' "$OUT/javac.log"), kotlinc $(grep -cE '\.kt:[0-9]+:[0-9]+: error:' "$OUT/kotlinc.log")):"
sed -E 's#/[^/]*$##' "$OUT/errors-by-file.txt" | sort | uniq -c | sort -k2
echo "total: $(wc -l < "$OUT/errors-by-file.txt") errors in $(sort -u "$OUT/errors-by-file.txt" | wc -l) files"
