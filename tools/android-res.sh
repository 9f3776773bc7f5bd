#!/bin/bash
# Android resource step of the Maven build (run by maven-antrun-plugin in generate-sources).
#   android-res.sh BASEDIR BUILD_DIR ANDROID_ALL_JAR
# Inputs : src/main/AndroidManifest.xml, src/main/res, src/main/assets, the checked-in R.java files,
#          BUILD_DIR/aar-list.txt (the AARs, dependents first, written by the aar-classpath step of pom.xml)
# Outputs: BUILD_DIR/resources.ap_                 resource apk for Robolectric (test_config.properties)
#          BUILD_DIR/generated-sources/aapt-r       R.java of every library package without a checked-in R,
#                                                   from each AAR's R.txt + aapt's R.txt
#          BUILD_DIR/aapt-app-r/                    aapt's R.java for the app package (NOT compiled;
#                                                   only compared with the checked-in R.java)
# The ids of the checked-in R classes are pinned (public.xml) and compared after aapt: the build fails
# on any difference. Types that aapt v1 cannot put where the checked-in R has them (anim at 0x01) are
# moved there afterwards by retype.py.
# Needs: Debian packages aapt + android-framework-res, python3, unzip, javap (JDK)
set -euo pipefail
B=$1; T=$2; ANDROID_ALL=$3
FW=/usr/share/android-framework-res/framework-res.apk
TOOLS=$B/tools
MANIFEST=$B/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $MANIFEST | head -1)
APP_DIR=${APP_PKG//.//}
CHECKED_IN_R=$B/src/main/java/$APP_DIR/R.java
LIB_RS=$(cd $B/src/main/java && find . -name R.java ! -path ./$APP_DIR/R.java | sed 's#^\./##' | sort)
export NAV_CARRIER=$(python3 $TOOLS/gen_public.py carrier $CHECKED_IN_R)   # res type that carries res/navigation
MAXV=29     # drop library res dirs qualified -v30 and above (framework-res.apk is API 29)
LOG=$T/android-res.log; mkdir -p $T
t0=$(date +%s%N); lap() { local n=$(date +%s%N); echo "  $1: $(( (n - t0) / 1000000 )) ms" | tee -a $LOG; t0=$n; }

command -v aapt >/dev/null && [ -f $FW ] || { echo "needs Debian packages: apt-get install aapt android-framework-res" >&2; exit 1; }

# up-to-date check
STAMP=$T/resources.ap_
if [ -f $STAMP ] && [ -z "$(cd $B/src/main/java && find $MANIFEST $B/src/main/res $B/src/main/assets $B/tools $T/aar-list.txt $CHECKED_IN_R $LIB_RS -newer $STAMP 2>/dev/null | head -1)" ]; then
  echo "android resources up to date"; exit 0
fi
: > $LOG

# 1. the resources of the AARs (their classes are on the class path through the aar-classpath step)
rm -rf $T/aars; mkdir -p $T/aars
ORDER=$(while read aar; do
  n=$T/aars/$(basename $aar .aar); mkdir -p $n
  unzip -q -o $aar 'res/*' R.txt AndroidManifest.xml -d $n 2>/dev/null || [ $? -eq 11 ]   # 11: no res
  echo $n
done < $T/aar-list.txt)
lap "unpack $(wc -l < $T/aar-list.txt) AARs"

# 2. framework symbol lists
[ -s $T/fw29-resources.txt ] || aapt dump resources $FW 2>/dev/null | grep "spec resource" \
  | sed -E 's/.*spec resource (0x[0-9a-f]+) android:([^/]+)\/([^:]+):.*/\2 \3 \1/' | sort -u > $T/fw29-resources.txt
[ -s $T/android-attrs.txt ] || javap -constants -cp $ANDROID_ALL 'android.R$attr' \
  | sed -n -E 's/.*public static final int ([A-Za-z0-9_]+) = (-?[0-9]+);/\1 \2/p' \
  | awk '{printf "%s 0x%08x\n",$1,$2}' > $T/android-attrs.txt
lap "framework symbol lists"

# 3. sanitize library res (and the app's own res) for aapt v1; precedence (first -S wins): app, then the AARs
rm -rf $T/app-res $T/aar-res $T/aar-res-app; mkdir -p $T/app-res/app/res
[ -d $B/src/main/res ] && cp -r $B/src/main/res/. $T/app-res/app/res/
python3 $TOOLS/sanitize.py $T/fw29-resources.txt $T/aar-res-app $MAXV $T/app-res/app | sed 's/^/  app: /'
python3 $TOOLS/sanitize.py $T/fw29-resources.txt $T/aar-res $MAXV $ORDER | sed 's/^/  libs: /'
S=(); DIRS=()
for r in $T/aar-res-app/app/res $(for d in $ORDER; do echo $T/aar-res/$(basename $d)/res; done); do
  [ -d $r ] && [ -n "$(ls -A $r)" ] || continue
  S+=(-S $r); DIRS+=($r)
done
lap "sanitize"

# 4. pin the ids of the checked-in R classes (the app's and the libraries')
python3 $TOOLS/gen_public.py gen "$CHECKED_IN_R $(for r in $LIB_RS; do echo -n " $B/src/main/java/$r"; done)" \
  $T/aapt-public $T/aapt-retype.txt "${DIRS[@]}" | tee -a $LOG
lap "public.xml"

ASSETS=(); [ -d $B/src/main/assets ] && ASSETS=(-A $B/src/main/assets)   # assets go into the apk
# 5. aapt: resource apk + the app package's R.java + R.txt (all symbols, final ids)
rm -rf $T/aapt-gen $T/generated-sources/aapt-r $T/aapt-app-r; mkdir -p $T/aapt-gen
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M $MANIFEST -S $T/aapt-public "${S[@]}" -I $FW "${ASSETS[@]}" \
  -J $T/aapt-gen --output-text-symbols $T/aapt-gen \
  -F $T/resources.ap_.tmp 2>&1 | grep -v "^$" | tee -a $LOG >&2 || true
[ -f $T/resources.ap_.tmp ] || { echo "aapt failed, see $LOG" >&2; exit 1; }
lap "aapt package ($(( ${#S[@]} / 2 )) res dirs)"

# 5b. move types to the ids of the checked-in R that aapt v1 cannot assign itself (anim at 0x01),
#     rename the navigation carrier type back to 'navigation': in the apk and in aapt's R.txt / app R.java
if [ -s $T/aapt-retype.txt ]; then
  python3 $TOOLS/retype.py $T/aapt-retype.txt $T/resources.ap_.tmp $T/aapt-gen/R.txt $T/aapt-gen/$APP_DIR/R.java | tee -a $LOG
  lap "retype"
fi

# 6. R classes. Framework attrs the sanitizer dropped from styleables (android:lStar, ...) are put back.
#    The checked-in R classes are compiled as they are; aapt's are only compared with them.
cat $T/aar-res-app/styleable-fixups.txt $T/aar-res/styleable-fixups.txt > $T/styleable-fixups.txt
mkdir -p $T/generated-sources/aapt-r $T/aapt-app-r/$APP_DIR
python3 $TOOLS/gen_lib_r.py $T/aapt-gen/R.txt $T/styleable-fixups.txt $T/android-attrs.txt \
  $T/generated-sources/aapt-r $ORDER | sed 's/^/  /'
python3 $TOOLS/fix_r.py $T/aapt-gen $T/styleable-fixups.txt $T/android-attrs.txt | sed 's/^/  /'
mv $T/aapt-gen/$APP_DIR/R.java $T/aapt-app-r/$APP_DIR/R.java
python3 $TOOLS/gen_public.py check $CHECKED_IN_R $T/aapt-app-r/$APP_DIR/R.java | tee -a $LOG
for r in $LIB_RS; do
  python3 $TOOLS/gen_public.py check $B/src/main/java/$r $T/generated-sources/aapt-r/$r | tee -a $LOG
  rm $T/generated-sources/aapt-r/$r
done
mv $T/resources.ap_.tmp $T/resources.ap_
lap "R classes"
