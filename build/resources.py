#!/usr/bin/env python3
"""Resource step of the Maven build (generate-sources), run by exec-maven-plugin.

1. Unpacks the AARs that maven-dependency-plugin copied to target/aar: res/ to target/aapt/lib/<name>/,
   classes.jar and libs/*.jar into target/classes (on every class path of the build).
2. Rewrites what Debian's aapt v1 cannot read in the libraries' and the app's res/ (AAPT2-era resources).
3. Links everything with aapt against Debian's framework-res.apk into target/aapt/app.ap_.
4. Stages src/main/java and stubs/ (less the pom's exclusion list) with the R classes of the app and of
   each library package in target/staged, the one main source root of the build.
5. Writes Robolectric's test_config.properties.

Usage: resources.py <basedir> <exclusion patterns, separated by blanks>
"""
import fnmatch
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

APP_PACKAGE = "com.caldetor.datetimelocationproof"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"

base = os.path.abspath(sys.argv[1])
excluded = sys.argv[2].split() if len(sys.argv) > 2 else []
os.chdir(base)
target = os.path.join(base, "target")
aapt_dir = os.path.join(target, "aapt")
lib_dir = os.path.join(aapt_dir, "lib")
classes = os.path.join(target, "classes")
staged = os.path.join(target, "staged")
for d in (aapt_dir, staged):
    shutil.rmtree(d, ignore_errors=True)
os.makedirs(lib_dir)
os.makedirs(staged)
os.makedirs(classes, exist_ok=True)


def read(path):
    with open(path, encoding="utf-8") as f:
        return f.read()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


# 1. AARs
for aar in sorted(glob.glob(os.path.join(target, "aar", "*.aar"))):
    out = os.path.join(lib_dir, os.path.basename(aar)[:-4])
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes)
manifest_mf = os.path.join(classes, "META-INF", "MANIFEST.MF")
if os.path.exists(manifest_mf):
    os.remove(manifest_mf)


# 2. aapt v1 rewrites
def patch_res(res):
    for d in glob.glob(os.path.join(res, "*")):
        m = re.search(r"-v(\d+)$", os.path.basename(d))
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(d)
    files = glob.glob(os.path.join(res, "*", "*.xml"))
    texts = {f: read(f) for f in files}
    macros = {}
    for text in texts.values():
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()
    declared, referenced = set(), set()
    for f, text in texts.items():
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        # Macros may name macros: inline until none is left.
        while "@macro/" in new:
            new = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], new)
        new = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = new.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
        new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                     r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
        if new != text:
            write(f, new)
        declared.update(re.findall(r'<item type="id" name="([^"]+)"', new))
        declared.update(re.findall(r'<item name="([^"]+)" type="id"', new))
        referenced.update(re.findall(r'(?<![:\w])@id/([\w.]+)', new))
    missing = sorted(referenced - declared)
    if missing:
        write(os.path.join(res, "values", "zz_aapt1_ids.xml"),
              "<resources>\n" + "".join('  <item type="id" name="%s"/>\n' % n for n in missing)
              + "</resources>\n")


lib_res = []
for d in sorted(os.listdir(lib_dir)):
    res = os.path.join(lib_dir, d, "res")
    if os.path.isdir(res):
        patch_res(res)
        lib_res.append(res)

app_res = os.path.join(aapt_dir, "app-res")
navigation = []
if os.path.isdir("src/main/res"):
    shutil.copytree("src/main/res", app_res)
    nav = os.path.join(app_res, "navigation")
    if os.path.isdir(nav):
        os.makedirs(os.path.join(app_res, "xml"), exist_ok=True)
        for f in os.listdir(nav):
            navigation.append(os.path.splitext(f)[0])
            shutil.move(os.path.join(nav, f), os.path.join(app_res, "xml", f))
        os.rmdir(nav)
    for f in glob.glob(os.path.join(app_res, "*", "*.xml")):
        text = read(f)
        if "@navigation/" in text:
            write(f, text.replace("@navigation/", "@xml/"))
    patch_res(app_res)
else:
    os.makedirs(app_res)

# 3. Link
cmd = ["aapt", "package", "-f", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK,
       "-S", app_res]
for res in lib_res:
    cmd += ["-S", res]
if os.path.isdir("src/main/assets"):
    cmd += ["-A", "src/main/assets"]
cmd += ["-m", "-J", staged, "--output-text-symbols", aapt_dir, "-F", os.path.join(aapt_dir, "app.ap_")]
subprocess.run(cmd, check=True)

# 4. R classes and sources
values = {}
for line in read(os.path.join(aapt_dir, "R.txt")).splitlines():
    kind, rtype, name, value = line.split(" ", 3)
    values[(rtype, name)] = (kind, value)

app_r = os.path.join(staged, *APP_PACKAGE.split("."), "R.java")
if navigation:
    body = "".join("        public static final int %s = %s;\n" % (n, values[("xml", n)][1]) for n in navigation)
    text = read(app_r).rstrip()
    write(app_r, text[:-1] + "    public static final class navigation {\n" + body + "    }\n}\n")

symbols = {}
for d in sorted(os.listdir(lib_dir)):
    r_txt, manifest = os.path.join(lib_dir, d, "R.txt"), os.path.join(lib_dir, d, "AndroidManifest.xml")
    if not (os.path.exists(r_txt) and os.path.exists(manifest)):
        continue
    package = re.search(r'package="([^"]+)"', read(manifest)).group(1)
    if package == APP_PACKAGE:
        continue
    for line in read(r_txt).splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            symbols.setdefault(package, {}).setdefault(parts[1], {})[parts[2]] = parts[0]
for package, types in symbols.items():
    out = ["package %s;\n\npublic final class R {\n" % package]
    for rtype in sorted(types):
        out.append("    public static final class %s {\n" % rtype)
        for name, kind in sorted(types[rtype].items()):
            value = values.get((rtype, name), (kind, "{}" if kind == "int[]" else "0"))[1]
            if kind == "int[]":
                out.append("        public static final int[] %s = %s;\n" % (name, value))
            else:
                out.append("        public static int %s = %s;\n" % (name, value))
        out.append("    }\n")
    out.append("}\n")
    write(os.path.join(staged, *package.split("."), "R.java"), "".join(out))

for root_dir in ("src/main/java", "stubs"):
    for root, _, files in os.walk(root_dir):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), root_dir)
            if not any(fnmatch.fnmatch(rel, p) for p in excluded):
                dest = os.path.join(staged, rel)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copy2(os.path.join(root, f), dest)

# 5. Robolectric
write(os.path.join(target, "test-classes", "com", "android", "tools", "test_config.properties"),
      "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
      % (os.path.join(base, "src/main/AndroidManifest.xml"), os.path.join(aapt_dir, "app.ap_"), APP_PACKAGE))
