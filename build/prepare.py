#!/usr/bin/env python3
"""Android steps of the Maven build, run at generate-sources (see pom.xml).

1. Copies the parts of src/main/java and stubs/src that build/sources.txt lists into target/selected-src.
2. Unzips each AAR that Maven copied to target/aars: its classes into target/classes (androidx.test ones into
   target/test-classes), its res/ (with the fixes aapt1 needs) kept for aapt.
3. Runs Debian's aapt on src/main/res and the AARs' res: R.java for the app and a resource package
   target/resources.ap_ that Robolectric reads (test_config.properties).
4. Gives each library package an R whose inner classes extend the app's, so library code finds its ids.

Usage: python3 build/prepare.py <project dir> <target dir> [<sources list>]
"""
import glob, os, re, shutil, subprocess, sys, zipfile

BASE, TARGET = sys.argv[1], sys.argv[2]
SOURCES_LIST = sys.argv[3] if len(sys.argv) > 3 else os.path.join(BASE, "build/sources.txt")
APP_PACKAGE = "com.quavebex.dominos"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def select_sources():
    out = os.path.join(TARGET, "selected-src")
    shutil.rmtree(out, ignore_errors=True)
    root = os.path.join(BASE, "src/main/java")
    with open(SOURCES_LIST) as f:
        patterns = [l.strip() for l in f if l.strip() and not l.startswith("#")]
    excluded = {os.path.normpath(p[1:]) for p in patterns if p.startswith("!")}
    stubs = os.path.join(BASE, "stubs", "src")
    for pattern in (p for p in patterns if not p.startswith("!")):
        # "stubs/src/..." patterns take stand-ins from stubs/src; the rest are relative to src/main/java.
        base = BASE if pattern.startswith("stubs/") else root
        for path in glob.glob(os.path.join(base, pattern), recursive=True):
            rel = os.path.relpath(path, stubs if base == BASE else root)
            if not os.path.isfile(path) or any(rel == e or rel.startswith(e + os.sep) for e in excluded):
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copyfile(path, dest)
    os.makedirs(out, exist_ok=True)


def fix_resources(res):
    """The changes aapt1 needs in the AARs' resources (../shared/BUILD.md)."""
    for path in glob.glob(os.path.join(res, "**", "*.xml"), recursive=True):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        fixed = text
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            fixed = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', fixed)
            fixed = re.sub(r"<id name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', fixed)
            fixed = re.sub(r"(<attr name=\"android:[^\"]+\")\s+format=\"[^\"]*\"", r"\1", fixed)
            fixed = re.sub(r"<attr format=\"[^\"]*\"\s+(name=\"android:[^\"]+\")", r"<attr \1", fixed)
            fixed = re.sub(r"\s*<attr name=\"android:lStar\"\s*/>", "", fixed)
        else:
            fixed = fixed.replace('"@id/', '"@+id/')
        if fixed != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(fixed)


def unpack_aars():
    """Returns [(res dir, package)] of the AARs that have resources."""
    found = []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        into = os.path.join(TARGET, "aar", name)
        stamp = os.path.join(into, ".unpacked-2")
        classes = os.path.join(TARGET, "test-classes" if name.startswith("androidx.test") else "classes")
        if not os.path.exists(stamp) or not os.path.exists(classes):
            shutil.rmtree(into, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(into)
            for jar in [os.path.join(into, "classes.jar")] + glob.glob(os.path.join(into, "libs", "*.jar")):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])
                        # Kotlin finds a library's top-level functions through its .kotlin_module files.
                        for n in z.namelist():
                            if n.startswith("META-INF/") and n.endswith(".kotlin_module"):
                                os.makedirs(os.path.join(classes, "META-INF"), exist_ok=True)
                                with open(os.path.join(classes, "META-INF", name + "-" + os.path.basename(n)), "wb") as f:
                                    f.write(z.read(n))
            if os.path.isdir(os.path.join(into, "res")):
                fix_resources(os.path.join(into, "res"))
            open(stamp, "w").close()
        manifest = os.path.join(into, "AndroidManifest.xml")
        package = None
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            package = m.group(1) if m else None
        res = os.path.join(into, "res")
        if package:
            found.append((res if os.path.isdir(res) and os.listdir(res) else None, package))
    return found


def run_aapt(libraries):
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(BASE, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(BASE, "src/main/res")]
    for res, _ in libraries:
        if res:
            cmd += ["-S", res]
    if os.path.isdir(os.path.join(BASE, "src/main/assets")):
        cmd += ["-A", os.path.join(BASE, "src/main/assets")]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(cmd, check=True)
    r_path = os.path.join(gen, *APP_PACKAGE.split("."), "R.java")
    with open(r_path, encoding="utf-8") as f:
        r = f.read()
    r = r.replace("public static final class", "public static class")
    # core reads ColorStateListItem_android_lStar, an API 31 attribute that aapt1 can't declare.
    r = re.sub(r"(\n\s*public static final int ColorStateListItem_lStar\s*=\s*(\d+);)",
               r"\1\n        public static final int ColorStateListItem_android_lStar = \2;", r)
    with open(r_path, "w", encoding="utf-8") as f:
        f.write(r)
    types = re.findall(r"public static class (\w+) \{", r)
    for package in sorted({p for _, p in libraries if p != APP_PACKAGE}):
        path = os.path.join(gen, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        body = "".join(f"    public static final class {t} extends {APP_PACKAGE}.R.{t} {{}}\n" for t in types)
        with open(path, "w", encoding="utf-8") as f:
            f.write(f"package {package};\n\npublic final class R {{\n{body}}}\n")


def write_test_config():
    path = os.path.join(TARGET, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("android_resource_apk=" + os.path.join(TARGET, "resources.ap_") + "\n")
        f.write("android_custom_package=" + APP_PACKAGE + "\n")


if __name__ == "__main__":
    select_sources()
    run_aapt(unpack_aars())
    write_test_config()
