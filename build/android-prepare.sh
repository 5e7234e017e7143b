#!/usr/bin/env bash
# Does for Maven what the Android Gradle plugin would: sources less the excluded ones, the AARs' classes
# and resources, aapt's R classes and resource apk, the placeholder-filled manifest, Robolectric's config.
# Arguments: application id, manifest placeholders (K=V,K2=V2), class path (for the Jetifier).
set -euo pipefail
APP_ID=$1 PLACEHOLDERS=$2 CP=$3
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# Sources: src/main/java and the library stand-ins, less every path listed in build/excluded/*.txt.
rm -rf "$T/src/main/java" && mkdir -p "$T/src/main/java"
cp -rp src/main/java/. stubs/libs/java/. "$T/src/main/java/"
shopt -s globstar nullglob
for f in build/excluded/*.txt; do
  while read -r p; do
    [[ -z $p || $p == \#* ]] || (cd "$T/src/main/java" && rm -rf -- $p)
  done < "$f"
done

# AARs: unzip each (kept while its md5 is unchanged), jetify those that still name the support library.
unpack() { # $1 main|test
  local copied=$T/aar/copied-$1 unpacked=$T/aar/unpacked-$1 keep=() aar rel d sum
  mkdir -p "$unpacked"
  while IFS= read -r aar; do
    rel=${aar#$copied/}; d=$unpacked/$rel.d; keep+=("$d")
    sum=$(md5sum < "$aar")
    [[ -f $d/.md5 && $(cat "$d/.md5") == "$sum" ]] && continue
    rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    if [[ -f $d/classes.jar ]] && (( $(unzip -p "$d/classes.jar" | grep -ac 'android/support/' || true) > 0 )) \
        && (( $(unzip -p "$d/classes.jar" | grep -ac 'androidx/' || true) == 0 )); then
      java -cp "$CP" build/Jetify.java "$aar" "$d.jetified.aar"
      rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$d.jetified.aar" -d "$d" && rm -f "$d.jetified.aar"
    fi
    # aapt 1 reads neither <id name=".."/> nor a format on android: attributes.
    [[ ! -d $d/res ]] || find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e \
      's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g; s#<attr (format="[^"]*" )?name="(android:[^"]*)"( format="[^"]*")?#<attr name="$2"#g'
    echo "$sum" > "$d/.md5"
  done < <(find "$copied" -name '*.aar' 2>/dev/null | sort)
  for d in "$unpacked"/**/*.aar.d; do [[ " ${keep[*]} " == *" $d "* ]] || rm -rf "$d"; done
  rm -rf "$copied"
  printf '%s\n' "${keep[@]}" | xargs -r -I{} cat {}/.md5 | md5sum > "$T/aar/$1.set.new"
}
unpack main
unpack test
for s in main:classes test:test-classes; do
  set=${s%%:*} out=$T/${s#*:}
  if ! cmp -s "$T/aar/$set.set.new" "$T/aar/$set.set"; then
    rm -rf "$out" && mkdir -p "$out"
    for jar in "$T/aar/unpacked-$set"/**/*.aar.d/classes.jar "$T/aar/unpacked-$set"/**/*.aar.d/libs/*.jar; do
      unzip -q -o "$jar" -d "$out" -x 'META-INF/*'
      unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true
    done
    mv "$T/aar/$set.set.new" "$T/aar/$set.set"
  fi
done

# Manifest with its placeholders filled.
mkdir -p "$T/android"
sed "s#\${applicationId}#$APP_ID#g" src/main/AndroidManifest.xml > "$T/android/AndroidManifest.xml"
IFS=, read -ra pairs <<< "$PLACEHOLDERS"
for kv in "${pairs[@]}"; do sed -i "s#\${${kv%%=*}}#${kv#*=}#g" "$T/android/AndroidManifest.xml"; done

# Every id the app's resources mention, declared once, so forward references resolve.
ids=$T/generated-res/app/values && rm -rf "$ids" && mkdir -p "$ids"
{ echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' src/main/res | sed 's#.*/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$ids/ids.xml"

res_args=(-S src/main/res -S "$T/generated-res/app")
for d in "$T"/aar/unpacked-main/**/*.aar.d/res; do res_args+=(-S "$d"); done
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-crunch -M "$T/android/AndroidManifest.xml" "${res_args[@]}" \
  $( [[ -d src/main/assets ]] && echo -A src/main/assets ) -I "$FRAMEWORK" \
  --custom-package com.melvovan.salklj --extra-packages com.ly.tool \
  -J "$T/generated-sources/r" --output-text-symbols "$T" -F "$T/resources.ap_"

# One small R per AAR package: the symbols of its R.txt, with the final ids.
for d in "$T"/aar/unpacked-main/**/*.aar.d; do
  [[ -f $d/R.txt && -s $d/R.txt ]] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [[ -n $pkg ]] && cat "$d/R.txt" >> "$T/aar/R-$pkg.txt"
done
for list in "$T"/aar/R-*.txt; do
  pkg=${list#$T/aar/R-}; pkg=${pkg%.txt}
  dir=$T/generated-sources/r/${pkg//.//} && mkdir -p "$dir"
  awk -v pkg="$pkg" 'NR == FNR { final[$2 " " $3] = $0; next }
    ($2 " " $3) in final && !seen[$2 " " $3]++ { print final[$2 " " $3] }' "$T/R.txt" "$list" | sort -k2,2 -s |
  awk -v pkg="$pkg" 'BEGIN { print "package " pkg ";\npublic final class R {" }
    $2 != cls { if (cls != "") print "  }"; cls = $2; print "  public static final class " cls " {" }
    { name = $3; $1 = $1; value = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", value)
      if ($1 == "int[]") print "    public static final int[] " name " = " value ";"
      else print "    public static final int " name " = " value ";" }
    END { if (cls != "") print "  }"; print "}" }' > "$dir/R.java"
  rm -f "$list"
done

# Robolectric's view of the app.
cfg=$T/generated-test-resources/robolectric/com/android/tools && mkdir -p "$cfg"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.melvovan.salklj\n' \
  "$T/android/AndroidManifest.xml" "$T/resources.ap_" > "$cfg/test_config.properties"
