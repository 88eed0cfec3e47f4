#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources). Without Gradle or an Android SDK it:
#  1. gathers the sources that compile/*.list names into target/src (what the build compiles);
#  2. unzips the AARs that maven-dependency-plugin copied, and their classes into target/classes;
#  3. copies each library's res through scripts/sanitize-res.py so that Debian's aapt (v1) links it;
#  4. runs aapt: R.java for the app's packages and for the libraries whose bytecode reads their own R, and the
#     resource apk;
#  5. writes the config that Robolectric reads (manifest, resource apk, package).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGES="com.online.androidJalratix com.online.AndroidManorama com.online.androidManorama com.online.quizGame com.online.commons com.jalratix.evolok com.miteria.ssolib com.renvofen.election"
mkdir -p $T

# 1. sources
python3 - <<'EOF'
import glob, os, re, shutil
root = os.getcwd(); dest = os.path.join(root, 'target', 'src')
inc, exc = [], []
for lst in sorted(glob.glob('compile/*.list')):
    for line in open(lst):
        line = line.split('#')[0].strip()
        if line:
            (exc if line.startswith('-') else inc).append(os.path.normpath(line.lstrip('-').strip()))
files = set()
for p in inc:
    if os.path.isdir(p):
        for d, _, fs in os.walk(p):
            files.update(os.path.join(d, f) for f in fs if f.endswith(('.java', '.kt')))
    elif os.path.isfile(p):
        files.add(p)
    else:
        raise SystemExit(f'compile list names a missing path: {p}')
files = {f for f in files if not any(f == e or f.startswith(e + os.sep) for e in exc)}
def rel(f):
    if f.endswith('.java'):  # kotlinc finds Java classes by their package's folder (AndroidJalratix in androidJalratix/)
        m = re.search(r'^package\s+([\w.]+)\s*;', open(f, encoding='utf-8', errors='replace').read(), re.M)
        if m:
            return os.path.join(*m.group(1).split('.'), os.path.basename(f))
    for base in ('src/main/java/', 'stubs/sdk/'):
        if f.startswith(base):
            return f[len(base):]
    return f
shutil.rmtree(dest, ignore_errors=True)
for f in sorted(files):
    out = os.path.join(dest, rel(f))
    os.makedirs(os.path.dirname(out), exist_ok=True)
    os.link(f, out)
print(f'android-prepare: {len(files)} source files from compile/*.list')
EOF

# 2. AARs
stamp=$(ls $T/aar-files/main | md5sum | cut -c1-32)
if [ "$(cat $T/aar/.stamp 2>/dev/null)" != "$stamp" ]; then
  rm -rf $T/aar $T/aar-res $T/classes
  mkdir -p $T/aar $T/classes
  for f in $T/aar-files/main/*.aar; do
    d=$T/aar/$(basename "$f" .aar)
    mkdir -p "$d" && unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -d $T/classes -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class' 2>/dev/null || true
    done
  done
  # 3. library res, material first (with aapt v1 the first -S wins)
  aapt dump resources $FRAMEWORK | grep -oP 'spec resource 0x01[0-9a-f]+ android:attr/\K\w+' | sort -u > $T/aar/framework-attrs.txt
  n=0; : > $T/aar/unknown-attrs.txt
  for d in $(ls -d $T/aar/*/ | sort | awk '/google.android.material/{print; next} {rest = rest $0 "\n"} END {printf "%s", rest}'); do
    [ -d "$d/res" ] || continue
    n=$((n+1)); out=$T/aar-res/$(printf %03d $n)/res
    python3 scripts/sanitize-res.py "$d/res" "$out" $T/aar/framework-attrs.txt >> $T/aar/unknown-attrs.txt
  done
  mkdir -p $T/aar-res/000/res/values
  { echo '<resources>'; sort -u $T/aar/unknown-attrs.txt | sed 's/.*/  <attr name="android_&" format="float"\/>/'; echo '</resources>'; } > $T/aar-res/000/res/values/attrs.xml
  echo "$stamp" > $T/aar/.stamp
fi

# 4. aapt
pkgs=""
for d in $T/aar/*/; do
  [ -f "$d/AndroidManifest.xml" ] && [ -f "$d/classes.jar" ] || continue
  p=$(grep -oP 'package="\K[^"]+' "$d/AndroidManifest.xml" | head -1)
  { unzip -l "$d/classes.jar" 2>/dev/null || true; } | grep -q "${p//.//}/R\\$" && pkgs="$pkgs $p" && continue
  { unzip -p "$d/classes.jar" 2>/dev/null || true; } | grep -aq "${p//.//}/R\\$" && pkgs="$pkgs $p"
done
pkgs=$(echo $APP_PACKAGES $pkgs ${EXTRA_R_PACKAGES:-} | tr ' :' '\n' | sort -u | tr '\n' ':' | sed 's/:$//')
res_args="-S src/main/res"
for r in $(ls -d $T/aar-res/*/res | sort); do res_args="$res_args -S $r"; done
assets=""; [ -d src/main/assets ] && assets="-A src/main/assets"
rm -rf $T/generated-sources/aapt && mkdir -p $T/generated-sources/aapt
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml $res_args $assets \
  -I $FRAMEWORK -J $T/generated-sources/aapt --extra-packages "$pkgs" -F $T/resources.ap_
python3 scripts/slim-r.py $T/generated-sources/aapt $T/aar com.online.AndroidJalratix $APP_PACKAGES

# 5. Robolectric
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.online.AndroidJalratix
EOF
echo "android-prepare: R for $(echo "$pkgs" | tr ':' '\n' | wc -l) packages"
