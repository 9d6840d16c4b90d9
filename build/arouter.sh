#!/usr/bin/env bash
# ARouter step of the Maven build (run by exec-maven-plugin in process-classes).
# ARouter finds its route tables (com.alibaba.android.arouter.routes.ARouter$$Root$$app, ...) by
# scanning the APK's dex files, which don't exist here. So, as an Android build with
# com.alibaba:arouter-compiler and the arouter-register plugin would:
# 1. javac runs arouter-compiler (its support-library names made AndroidX, as Android's jetifier does) over the compiled classes that carry @Route, @Autowired or
#    @Interceptor (Java and Kotlin alike), with the module name "app", and compiles the tables it
#    writes into target/classes;
# 2. build/ArouterRegister.java (ASM) writes LogisticsCenter.loadRouterMap() anew, from the
#    arouter-api AAR's copy, to register each table, so ARouter.init loads them without scanning;
#    and, as the jetifier does to that AAR, makes its support-library names AndroidX (ActivityCompat,
#    ActivityOptionsCompat, Fragment, annotations), so ARouter can start activities.
set -euo pipefail
base="$(cd "$(dirname "$0")/.." && pwd)"
t="$base/target"
asm=$(ls "$t"/arouter-tools/asm-*.jar | paste -sd: -)
compiler=$(ls "$t"/arouter-tools/arouter-compiler-*.jar)
java -cp "$asm" "$base/build/ArouterRegister.java" jetify "$compiler" "$t/arouter-compiler-androidx.jar"
tools=$(ls "$t"/arouter-tools/*.jar | grep -v -e arouter-compiler -e asm- | paste -sd: -):$t/arouter-compiler-androidx.jar
gen="$t/generated-sources/arouter"
rm -rf "$gen"; rm -f "$t"/classes/com/alibaba/android/arouter/routes/ARouter\$\$*\$\$app.class; mkdir -p "$gen"
classes=()
while IFS= read -r f; do
  pkg=$(sed -n 's/^package \([A-Za-z0-9_.]*\).*/\1/p' "$f" | head -1)
  name=$(basename "$f"); name=${name%.*}
  [ -f "$t/classes/${pkg//.//}/$name.class" ] && classes+=("$pkg.$name")
done < <(grep -rlE --include='*.java' --include='*.kt' '@(Route|Autowired|Interceptor)\b' "$base/src/main/java" "$base/stubs" || true)
if [ ${#classes[@]} -gt 0 ]; then
  javac -nowarn -proc:only -processorpath "$tools" -AAROUTER_MODULE_NAME=app -s "$gen" \
    -cp "$t/classes:$(cat "$t/compile-classpath.txt")" "${classes[@]}"
  find "$gen" -name '*.java' > "$t/arouter-sources.txt"
  [ -s "$t/arouter-sources.txt" ] && javac -nowarn -proc:none -d "$t/classes" \
    -cp "$t/classes:$(cat "$t/compile-classpath.txt")" @"$t/arouter-sources.txt"
fi
api_jar=$(ls "$t"/aar/com.alibaba.arouter-api-*/classes.jar | head -1)
java -cp "$asm" "$base/build/ArouterRegister.java" "$api_jar" "$t/classes"
