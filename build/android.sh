#!/bin/bash
# Build step run by Maven at generate-sources:
#  1. gathers the sources that are in the build (build/sources.txt) into target/build-src as links,
#  2. unpacks every AAR's classes onto the class path (target/classes),
#  3. links src/main/res and the AARs' res with aapt into target/resources.ap_ and R classes.
set -e
T=target
mkdir -p $T/classes $T/generated-sources/r
top=$(pwd)

# 1. sources: each line of build/sources.txt is a path or glob under the project root; "!" before one leaves it out
rm -rf $T/build-src; mkdir -p $T/build-src
shopt -s globstar nullglob
declare -A keep=()
while read -r line; do
  line=${line%%#*}; line=$(echo "$line" | xargs); [ -z "$line" ] && continue
  drop=; [ "${line:0:1}" = "!" ] && { drop=1; line=${line:1}; }
  for p in $line; do
    if [ -d "$p" ]; then files=("$p"/**/*.kt "$p"/**/*.java); else files=("$p"); fi
    for f in "${files[@]}"; do [ -f "$f" ] || continue; if [ -n "$drop" ]; then unset "keep[$f]"; else keep[$f]=1; fi; done
  done
done < build/sources.txt
for f in "${!keep[@]}"; do
  # files keep their package path: strip the source root (src/main/java/ or stubs/<part>/)
  rel=${f#src/main/java/}; rel=${rel#stubs/*/}
  mkdir -p "$T/build-src/$(dirname "$rel")"; ln -sf "$top/$f" "$T/build-src/$rel"
done

# 2. AARs
RES=""; PKGS=""
for a in $T/aar/*.aar; do
  d=$T/aar/$(basename $a .aar)
  if [ ! -f $d/.done ]; then
    rm -rf $d; mkdir -p $d; unzip -qo $a -d $d
    for j in $d/classes.jar $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
    if [ -d "$d/res" ]; then
      # aapt 1 knows no <id/> shorthand and no attributes newer than its framework (Android 10)
      rm -rf $d/res/*-v3[1-9]*
      find $d/res -name '*.xml' -path '*values*' -exec sed -i -E 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g; /android:lStar/d' {} +
    fi
    touch $d/.done
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A $d/res)" ] && RES="$RES -S $d/res"
  if [ -s "$d/R.txt" ]; then p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && PKGS="$PKGS:$p"; fi
done

# 3. resources; R of the packages the code imports beside the checked-in ones
PKGS="$PKGS:com.selrinia.comic.comicbook:com.netease.moduleadvertise"
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${PKGS#:}" -F $T/resources.ap_
# the checked-in R classes stay the app's R
rm -f $T/generated-sources/r/com/selrinia/comic/overseas/R.java $T/generated-sources/r/com/mg/overseas/moduleres/R.java
