#!/usr/bin/env python3
"""Prepares the Maven build of the app (run by exec-maven-plugin in generate-sources).

1. Unpacks every AAR that maven-dependency-plugin copied to target/aars (target/test-aars): its classes
   and libs/*.jar go into target/classes (test-classes), its res/ and R.txt into target/aar/<name>.
   SmartRefreshLayout is a Support-Library build: its classes are moved onto AndroidX on the way.
2. Rewrites each library's res/ the way aapt2 reads it, so that Debian's aapt (v1) takes it.
3. Builds a small extra `android` package with the framework resources newer than framework-res.apk.
4. Runs aapt over the app's res/ and every library's: R.java for the app's package and for each other
   package whose R the code imports, one R per library package, and target/resources.ap_.
5. Copies the first commit's sources that are in the build (all but those the README lists as out) into
   target/selected-src.
6. Writes com/android/tools/test_config.properties for Robolectric.
"""
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile
from pathlib import Path

BASE = Path(__file__).resolve().parent.parent
TARGET = BASE / "target"
AAR_DIR = TARGET / "aar"
GEN_R = TARGET / "generated-sources" / "r"
FRAMEWORK_RES = Path("/usr/share/android-framework-res/framework-res.apk")
APP_PACKAGE = "com.garnerex.mailmaster"
OUT_HEADING = "## Files still outside the build"
# Packages whose R the first commit's code imports, besides the app's own.
EXTRA_R_PACKAGES = ["com.welveno.android.ad", "com.welveno.android.ad.core", "com.allen.library"]

JETIFY = [
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/v4/app/", "androidx/fragment/app/"),
    ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
]


def log(*args):
    print("prepare:", *args, flush=True)


# ---------------------------------------------------------------------------------------------
# 1. AARs


def jetify_class(data):
    """Rewrites android.support names in a class file's constant pool (UTF8 entries only)."""
    if b"android/support/" not in data:
        return data
    count = struct.unpack(">H", data[8:10])[0]
    out = bytearray(data[:10])
    i, index = 10, 1
    while index < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length].decode("utf-8", "surrogatepass")
            for old, new in JETIFY:
                text = text.replace(old, new)
            raw = text.encode("utf-8", "surrogatepass")
            out += bytes([1]) + struct.pack(">H", len(raw)) + raw
            i += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5,
                    18: 5, 19: 3, 20: 3}[tag]
            out += data[i:i + size]
            i += size
            if tag in (5, 6):
                index += 1
        index += 1
    out += data[i:]
    return bytes(out)


def extract_jar(jar_bytes, dest, jetify):
    import io
    with zipfile.ZipFile(io.BytesIO(jar_bytes)) as jar:
        for info in jar.infolist():
            if info.is_dir() or info.filename.startswith("META-INF/") and info.filename.endswith(
                    (".SF", ".RSA", ".DSA", "MANIFEST.MF")):
                continue
            path = dest / info.filename
            path.parent.mkdir(parents=True, exist_ok=True)
            data = jar.read(info)
            if jetify and info.filename.endswith(".class"):
                data = jetify_class(data)
            path.write_bytes(data)
            stamp = __import__("time").mktime(info.date_time + (0, 0, -1))
            os.utime(path, (stamp, stamp))


def unpack_aars():
    runtime = sorted((TARGET / "aars").glob("*.aar"))
    names = {a.name for a in runtime}
    test_only = [a for a in sorted((TARGET / "test-aars").glob("*.aar")) if a.name not in names]
    libraries = []
    for aar, classes in [(a, TARGET / "classes") for a in runtime] + [(a, TARGET / "test-classes") for a in test_only]:
        name = aar.name[:-4]
        home = AAR_DIR / name
        stamp = home / ".unpacked"
        if not stamp.exists() or stamp.read_text() != str(aar.stat().st_mtime) or not (classes / ".aars").exists():
            if home.exists():
                shutil.rmtree(home)
            home.mkdir(parents=True)
            jetify = name.startswith("io.github.scwang90.")
            with zipfile.ZipFile(aar) as z:
                for info in z.infolist():
                    n = info.filename
                    if n.startswith("res/") or n in ("R.txt", "AndroidManifest.xml"):
                        z.extract(info, home)
                    elif n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                        extract_jar(z.read(info), classes, jetify)
            stamp.write_text(str(aar.stat().st_mtime))
        if aar in runtime:
            libraries.append(home)
    for classes in (TARGET / "classes", TARGET / "test-classes"):
        classes.mkdir(parents=True, exist_ok=True)
        (classes / ".aars").write_text("unpacked\n")
    return libraries


# ---------------------------------------------------------------------------------------------
# 2. Library resources, rewritten for aapt v1

AAPT_ATTR = re.compile(r"<aapt:attr\s+name=\"([^\"]+)\"\s*>(.*?)</aapt:attr>", re.S)


def rewrite_values(text, macros):
    text = re.sub(r"<id\s+name=", "<item type=\"id\" name=", text)
    text = re.sub(r"<item type=\"id\" name=(\"[^\"]*\")\s*>\s*</id>", r'<item type="id" name=\1/>', text)
    text = re.sub(r"<macro\s+name=\"[^\"]*\"\s*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<dimen\s+name=(\"[^\"]*\")\s*>([^<]*%)</dimen>",
                  r'<item type="dimen" format="fraction" name=\1>\2</item>', text)

    def styleable(m):
        def attr(a):
            tag = a.group(0)
            return re.sub(r"\s+format=\"[^\"]*\"", "", tag) if 'name="android:' in tag else tag
        return re.sub(r"<attr\b[^>]*>", attr, m.group(0))
    text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
    return expand_macros(text, macros)


def expand_macros(text, macros):
    if "@macro/" not in text:
        return text
    return re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)


def rewrite_library_res(lib):
    src = lib / "res"
    dest = lib / "res-aapt"
    if dest.exists():
        shutil.rmtree(dest)
    if not src.exists():
        return None
    macros = {}
    for f in src.glob("values*/*.xml"):
        for m in re.finditer(r"<macro\s+name=\"([^\"]+)\"\s*>(.*?)</macro>", f.read_text("utf-8"), re.S):
            macros[m.group(1)] = m.group(2).strip()
    values_ids, used_ids = set(), set()
    extracted = 0
    for f in sorted(src.rglob("*")):
        if f.is_dir():
            continue
        out = dest / f.relative_to(src)
        out.parent.mkdir(parents=True, exist_ok=True)
        if f.suffix != ".xml":
            shutil.copy2(f, out)
            continue
        text = f.read_text("utf-8")
        if f.parent.name.startswith("values"):
            text = rewrite_values(text, macros)
            values_ids.update(re.findall(r"<item\s+type=\"id\"\s+name=\"([^\"]+)\"", text))
        else:
            text = expand_macros(text, macros)
            while True:
                m = AAPT_ATTR.search(text)
                if not m:
                    break
                extracted += 1
                inner_name = f"{f.stem}__aapt_{extracted}"
                folder = dest / f.parent.name
                body = m.group(2).strip()
                if "xmlns:android" not in body.split(">", 1)[0]:
                    body = re.sub(r"^<(\S+)", r'<\1 xmlns:android="http://schemas.android.com/apk/res/android"', body, 1)
                if "xmlns:aapt" not in body.split(">", 1)[0] and "aapt:" in body:
                    body = re.sub(r"^<(\S+)", r'<\1 xmlns:aapt="http://schemas.android.com/aapt"', body, 1)
                (folder / f"{inner_name}.xml").write_text('<?xml version="1.0" encoding="utf-8"?>\n' + body, "utf-8")
                attr = m.group(1)
                # the element that held the block gets the attribute pointing at the new file
                start = text.rfind("<", 0, m.start())
                while text[start + 1] in "/!":
                    start = text.rfind("<", 0, start)
                head_end = text.find(">", start)
                text = text[:head_end] + f' {attr}="@{folder.name.split("-")[0]}/{inner_name}"' + text[head_end:m.start()] + text[m.end():]
        used_ids.update(re.findall(r"(?<!android:)@id/([A-Za-z0-9_.]+)", text))
        out.write_text(text, "utf-8")
    missing = sorted(used_ids - values_ids)
    if missing:
        values = dest / "values"
        values.mkdir(exist_ok=True)
        (values / "zz_referenced_ids.xml").write_text(
            "<resources>\n" + "".join(f'  <item type="id" name="{i}"/>\n' for i in missing) + "</resources>\n")
    return dest


# ---------------------------------------------------------------------------------------------
# 3. Framework resources newer than framework-res.apk


def android_all_jar():
    m2 = Path(os.environ.get("HOME", "/root")) / ".m2/repository/org/robolectric/android-all"
    jars = sorted(m2.glob("15-robolectric-14663667-2/*.jar"))
    return jars[0]


def framework_names():
    out = subprocess.run(["aapt", "dump", "resources", str(FRAMEWORK_RES)], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x[0-9a-f]+ android:(\w+/\w+)", out))


def android_r_values(kind):
    out = subprocess.run(["javap", "-constants", "-cp", str(android_all_jar()), f"android.R${kind}"],
                         capture_output=True, text=True).stdout
    return {m.group(1): int(m.group(2)) for m in re.finditer(r"public static final int (\w+) = (-?\d+);", out)}


def build_extra_android(res_dirs):
    wanted = set()
    for d in res_dirs:
        for f in d.rglob("*.xml"):
            text = f.read_text("utf-8", "ignore")
            wanted.update(("attr/" + a) for a in re.findall(r"android:(\w+)", text))
            wanted.update(f"{t}/{n}" for t, n in re.findall(r"@android:(\w+)/(\w+)", text))
            wanted.update(("attr/" + a) for a in re.findall(r"\?android:(?:attr/)?(\w+)", text))
    known = framework_names()
    home = TARGET / "extra-android"
    res = home / "res" / "values"
    if home.exists():
        shutil.rmtree(home)
    res.mkdir(parents=True)
    entries = []
    by_type = {}
    for item in sorted(wanted - known):
        kind, name = item.split("/")
        if kind not in by_type:
            by_type[kind] = android_r_values(kind)
        value = by_type[kind].get(name)
        if value is None or (value >> 16) == 0x01b7 or (value >> 24) != 0x01:
            continue
        entries.append((kind, name, value))
    lines = ["<resources>"]
    for kind, name, value in entries:
        if kind == "attr":
            lines.append(f'  <attr name="{name}" format="reference|color|dimension|boolean|integer|float|string|enum|flags"/>')
        elif kind == "color":
            lines.append(f'  <color name="{name}">#ff000000</color>')
        elif kind == "dimen":
            lines.append(f'  <dimen name="{name}">0dp</dimen>')
        elif kind == "style":
            lines.append(f'  <style name="{name}"/>')
        elif kind == "string":
            lines.append(f'  <string name="{name}">x</string>')
        elif kind == "id":
            lines.append(f'  <item type="id" name="{name}"/>')
        else:
            continue
        lines.append(f'  <public type="{kind}" name="{name}" id="0x{value:08x}"/>')
    lines.append("</resources>")
    (res / "values.xml").write_text("\n".join(lines) + "\n")
    (home / "AndroidManifest.xml").write_text('<manifest package="android"/>\n')
    apk = home / "extra-android.apk"
    subprocess.run(["aapt", "package", "-f", "-x", "-M", str(home / "AndroidManifest.xml"), "-S", str(home / "res"),
                    "-I", str(FRAMEWORK_RES), "-F", str(apk)], check=True, capture_output=True)
    return apk


# ---------------------------------------------------------------------------------------------
# 4. aapt over the app and its libraries


def manifest_package(lib):
    m = lib / "AndroidManifest.xml"
    if not m.exists():
        return None
    found = re.search(r"package=\"([^\"]+)\"", m.read_text("utf-8", "ignore"))
    return found.group(1) if found else None


def read_symbols(path):
    symbols = {}
    for line in path.read_text().splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def write_r(package, entries, symbols):
    """Writes package.R with the given (type, name) entries, ids taken from the app's symbols."""
    by_type = {}
    for kind, name in entries:
        if (kind, name) in symbols:
            by_type.setdefault(kind, []).append((name, symbols[(kind, name)]))
    out = [f"package {package};", "", "public final class R {"]
    for kind in sorted(by_type):
        out.append(f"  public static final class {kind} {{")
        for name, (jtype, value) in sorted(by_type[kind]):
            out.append(f"    public static {'final ' if jtype == 'int' else ''}{jtype} {name} = {value};")
        out.append("  }")
    out.append("}")
    path = GEN_R / package.replace(".", "/") / "R.java"
    path.parent.mkdir(parents=True, exist_ok=True)
    path.write_text("\n".join(out) + "\n")


def run_aapt(libraries):
    app_res = BASE / "src/main/res"
    manifest = BASE / "src/main/AndroidManifest.xml"
    lib_res = []
    for lib in libraries:
        d = rewrite_library_res(lib)
        if d is not None and d.exists() and any(d.iterdir()):
            lib_res.append((lib, d))
    extra = build_extra_android([d for _, d in lib_res] + ([app_res] if app_res.exists() else []))
    if GEN_R.exists():
        shutil.rmtree(GEN_R)
    GEN_R.mkdir(parents=True)
    symbols_dir = TARGET / "aapt-symbols"
    symbols_dir.mkdir(parents=True, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "-J", str(GEN_R), "--output-text-symbols", str(symbols_dir),
           "-M", str(manifest), "--auto-add-overlay", "--no-version-vectors",
           "-I", str(FRAMEWORK_RES), "-I", str(extra), "-F", str(TARGET / "resources.ap_")]
    if app_res.exists():
        cmd += ["-S", str(app_res)]
    for _, d in lib_res:
        cmd += ["-S", str(d)]
    assets = BASE / "src/main/assets"
    if assets.exists():
        cmd += ["-A", str(assets)]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        errors = [l for l in result.stderr.splitlines() if "ResourceType" not in l]
        sys.exit("prepare: aapt failed:\n" + "\n".join(errors[-80:]))
    symbols = read_symbols(symbols_dir / "R.txt")
    for lib, _ in lib_res:
        package = manifest_package(lib)
        rtxt = lib / "R.txt"
        if package and package != APP_PACKAGE and rtxt.exists():
            write_r(package, read_symbols(rtxt).keys(), symbols)
    for package in EXTRA_R_PACKAGES:
        write_r(package, symbols.keys(), symbols)


# ---------------------------------------------------------------------------------------------
# 5. Sources in the build


def select_sources():
    # The README ends with the list of the first commit's files still outside the build,
    # one "- path: why" line each.
    readme = (BASE / "README.md").read_text("utf-8")
    section = readme.split(OUT_HEADING, 1)[1] if OUT_HEADING in readme else ""
    excluded = set(re.findall(r"^- (src/main/java/\S+?):", section, re.M))
    src = BASE / "src/main/java"
    dest = TARGET / "selected-src"
    wanted = {}
    for f in src.rglob("*"):
        if f.is_file() and f.suffix in (".java", ".kt"):
            rel = f.relative_to(BASE).as_posix()
            if rel not in excluded:
                wanted[f.relative_to(src)] = f
    if dest.exists():
        for f in list(dest.rglob("*")):
            if f.is_file() and f.relative_to(dest) not in wanted:
                f.unlink()
    for rel, f in wanted.items():
        out = dest / rel
        if not out.exists() or out.read_bytes() != f.read_bytes():
            out.parent.mkdir(parents=True, exist_ok=True)
            shutil.copy2(f, out)
    log(f"{len(wanted)} source files in the build, {len(excluded)} listed out")


# ---------------------------------------------------------------------------------------------
# 6. Robolectric's test config


def write_test_config():
    path = TARGET / "test-classes/com/android/tools/test_config.properties"
    path.parent.mkdir(parents=True, exist_ok=True)
    path.write_text(f"android_merged_manifest={BASE / 'src/main/AndroidManifest.xml'}\n"
                    f"android_resource_apk={TARGET / 'resources.ap_'}\n"
                    f"android_custom_package={APP_PACKAGE}\n")


def main():
    libraries = unpack_aars()
    log(f"{len(libraries)} AARs unpacked")
    run_aapt(libraries)
    log("resources made")
    select_sources()
    write_test_config()


if __name__ == "__main__":
    main()
