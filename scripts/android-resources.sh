#!/usr/bin/env bash
# Called by Maven (antrun). "main": unpacks the main AARs, puts their classes on the class path and
# builds R and the resource APK with Debian's aapt. "test": puts the test-only AARs' classes on the
# test class path.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
aars=$target/aar

unpack() { # $1 = folder of .aar files, $2 = classes folder
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ "$1" = "$aars/test" ] && [ -e "$aars/main/$name.aar" ] && continue
    dir="$1/$name"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*'
      done
    fi
  done
  return 0
}

if [ "$1" = "test" ]; then
  unpack "$aars/test" "$target/test-classes"
  exit 0
fi

mkdir -p "$target/classes" "$target/generated-sources/r" "$target/assets"
unpack "$aars/main" "$target/classes"

res=(-S src/main/res)
packages=()
[ -d src/main/assets ] && cp -r src/main/assets/. "$target/assets/"
for dir in "$aars"/main/*/; do
  name=$(basename "$dir")
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$target/assets/"
  # androidx res clashes with the support library's under aapt; their packages still get an R.
  [ -d "$dir/res" ] && [[ "$name" != androidx.* ]] && res+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" 2>/dev/null | head -1 | cut -d'"' -f2 || true)
  [ -n "$pkg" ] && packages+=("$pkg")
done

aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" -A "$target/assets" \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
