#!/usr/bin/env python3
"""Runs at Maven's generate-sources phase (from the project root).

1. Copies src/main/java into target/src, leaving out the paths that left-out.txt names.
2. Puts the classes of every AAR (target/aars, target/aars-test) on the class path.
3. Links the AARs' resources and src/main/res with Debian's aapt2 against its framework-res.apk
   (API 29): the AAR resources are first brought into a form that it reads.
4. Writes the R classes: one for each package that the sources read R from (with the resources that
   they name), one for each library (with the names of its own R.txt), all with the linked ids.
5. Writes Robolectric's test_config.properties.
"""
import fnmatch, glob, hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
TYPES = ("anim|animator|array|attr|bool|color|dimen|drawable|font|id|integer|interpolator|layout|menu|"
         "mipmap|plurals|raw|string|style|styleable|transition|xml")


def sh(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit(f"{' '.join(cmd[:2])} failed:\n{r.stdout}{r.stderr}")
    return r.stdout


def copy_sources():
    patterns = []
    for line in open(os.path.join(ROOT, "left-out.txt")):
        line = line.split("#")[0].strip()
        if line:
            patterns.append(line)
    exact = {p for p in patterns if not any(c in p for c in "*?[")}
    globs = [p for p in patterns if p not in exact]
    out = os.path.join(T, "src")
    shutil.rmtree(out, ignore_errors=True)
    base = os.path.join(ROOT, "src/main/java")
    kept = 0
    for d, _, files in os.walk(base):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), base)
            if rel in exact or any(fnmatch.fnmatch(rel, g) for g in globs):
                continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            os.link(os.path.join(d, f), os.path.join(out, rel))
            kept += 1
    print(f"[build.py] {kept} source files in the build")


def explode_aars():
    """Returns [(name, dir)] of the exploded AARs that hold resources or an R.txt."""
    libs = []
    compile_aars = {os.path.basename(p) for p in glob.glob(os.path.join(T, "aars", "*.aar"))}
    for folder, classes in (("aars", "classes"), ("aars-test", "test-classes")):
        for aar in sorted(glob.glob(os.path.join(T, folder, "*.aar"))):
            name = os.path.basename(aar)[:-4]
            if folder == "aars-test" and name + ".aar" in compile_aars:
                continue
            dest = os.path.join(T, "aar", name)
            stamp = os.path.join(dest, ".done-" + classes)
            if not os.path.exists(stamp):
                shutil.rmtree(dest, ignore_errors=True)
                os.makedirs(dest)
                with zipfile.ZipFile(aar) as z:
                    z.extractall(dest)
                for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
                    if os.path.exists(jar):
                        with zipfile.ZipFile(jar) as z:
                            for e in z.namelist():
                                # The app's own resources (e.g. a META-INF/services provider) win over a library's.
                                if not e.endswith("/") and e != "META-INF/MANIFEST.MF" and not os.path.exists(os.path.join(ROOT, "src/main/resources", e)):
                                    z.extract(e, os.path.join(T, classes))
                prepare_res(os.path.join(dest, "res"))
                open(stamp, "w").close()
            libs.append((name, dest))
    return libs


def framework_attrs():
    out = sh("aapt", "dump", "resources", FRAMEWORK)
    return set(re.findall(r" android:attr/(\w+):", out))


FW_ATTRS = None


def prepare_res(res):
    """Brings an AAR's res folder into a form that aapt2 of API 29 links."""
    global FW_ATTRS
    if not os.path.isdir(res):
        return
    if FW_ATTRS is None:
        FW_ATTRS = framework_attrs()
    for d in os.listdir(res):  # resources for API 30 and later name framework parts it lacks
        m = re.search(r"-v(\d+)(-|$)", d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
    macros = {}
    for p in files:
        s = open(p, encoding="utf-8").read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', s):
            macros[name] = value
    for p in files:
        s = open(p, encoding="utf-8").read()
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", s)
        t = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], t)
        # A styleable entry of a framework attribute newer than API 29 gets an own stand-in attribute,
        # so that the library's index for it still points at an entry that nothing sets.
        t = re.sub(r'<attr name="android:(\w+)"\s*/>',
                   lambda m: m.group(0) if m.group(1) in FW_ATTRS else f'<attr name="android_{m.group(1)}_unavailable" format="float"/>', t)
        t = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>',
                   lambda m: m.group(0) if m.group(1) in FW_ATTRS else "", t)
        if t != s:
            open(p, "w", encoding="utf-8").write(t)


def digest(paths):
    h = hashlib.sha1()
    for p in sorted(paths):
        for d, _, fs in sorted(os.walk(p)) if os.path.isdir(p) else [("", [], [p])]:
            for f in sorted(fs):
                fp = os.path.join(d, f)
                h.update(fp.encode())
                h.update(open(fp, "rb").read())
    return h.hexdigest()


def link(libs):
    flat = os.path.join(T, "aapt")
    os.makedirs(flat, exist_ok=True)
    zips = []
    for name, dest in libs:
        res = os.path.join(dest, "res")
        if os.path.isdir(res) and os.listdir(res):
            z = os.path.join(flat, name + ".zip")
            if not os.path.exists(z):
                sh("aapt2", "compile", "--dir", res, "-o", z)
            zips.append(z)
    app_res = os.path.join(ROOT, "src/main/res")
    if os.path.isdir(app_res):
        z = os.path.join(flat, "app.zip")
        sh("aapt2", "compile", "--dir", app_res, "-o", z)
        zips.append(z)
    args = ["aapt2", "link", "-o", os.path.join(T, "app.ap_"), "-I", FRAMEWORK,
            "--manifest", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "--auto-add-overlay",
            "--output-text-symbols", os.path.join(T, "R.txt")]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        args += ["-A", assets]
    for z in zips:
        args += ["-R", z]
    sh(*args)


def read_rtxt(path):
    """{(type, name): (javatype, value)} in file order."""
    out = {}
    for line in open(path):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3])
    return out


def write_r(pkg, entries, linked, final):
    by_type = {}
    for (typ, name), (jtype, _) in entries.items():
        key = (typ, name)
        if key not in linked and typ == "styleable" and "_android_" in name:
            key = (typ, name + "_unavailable")
        value = linked[key][1] if key in linked else ("{ }" if jtype == "int[]" else "0")
        by_type.setdefault(typ, []).append((jtype, name, value))
    mod = "public static final" if final else "public static"
    lines = [f"package {pkg};", "", "public final class R {"]
    for typ in sorted(by_type):
        lines.append(f"  public static final class {typ} {{")
        for jtype, name, value in by_type[typ]:
            lines.append(f"    {mod} {jtype} {name} = {value};")
        lines.append("  }")
    lines.append("}")
    path = os.path.join(T, "generated-sources/r", *pkg.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("\n".join(lines) + "\n")


def source_packages_and_names():
    pkgs, names = set(), set()
    for d, _, files in os.walk(os.path.join(T, "src")):
        for f in files:
            if not f.endswith((".kt", ".java")):
                continue
            s = open(os.path.join(d, f), encoding="utf-8", errors="replace").read()
            own = re.search(r"^\s*package\s+([\w.]+)", s, re.M)
            imported = re.findall(r"^\s*import\s+([\w.]+)\.R(?:\s+as\s+\w+)?\s*;?\s*$", s, re.M)
            imported += re.findall(r"^\s*import\s+([\w.]+)\.R\.\w+", s, re.M)
            pkgs.update(imported)
            pkgs.update(p for p in re.findall(r"\b((?:[a-z]\w*\.)+[a-z]\w*)\.R[.$]\w", s) if "." in p)
            if own and re.search(r"(?<![\w.])R\.(?:" + TYPES + r")\.", s) and not imported:
                pkgs.add(own.group(1))
            names.update(re.findall(r"\b(" + TYPES + r")\.(\w+)", s))
    return pkgs, names


def write_r_classes(libs):
    shutil.rmtree(os.path.join(T, "generated-sources/r"), ignore_errors=True)
    linked = read_rtxt(os.path.join(T, "R.txt"))
    lib_pkgs = {}
    for name, dest in libs:
        rtxt, manifest = os.path.join(dest, "R.txt"), os.path.join(dest, "AndroidManifest.xml")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) and os.path.exists(manifest):
            pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
            lib_pkgs.setdefault(pkg, {}).update(read_rtxt(rtxt))
    for pkg, entries in lib_pkgs.items():
        write_r(pkg, entries, linked, final=False)
    pkgs, names = source_packages_and_names()
    app_pkg = re.search(r'package="([^"]+)"', open(os.path.join(ROOT, "src/main/AndroidManifest.xml")).read()).group(1)
    pkgs.add(app_pkg)
    arrays = {n for t, n in names if t == "styleable"}
    wanted = {k: v for k, v in linked.items()
              if k in names or (k[0] == "styleable" and any(
                  k[1][:i] in arrays for i, c in enumerate(k[1]) if c == "_"))}
    for pkg in pkgs - set(lib_pkgs):
        write_r(pkg, wanted, linked, final=True)


def test_config():
    path = os.path.join(T, "test-classes/com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    app_pkg = re.search(r'package="([^"]+)"', open(os.path.join(ROOT, "src/main/AndroidManifest.xml")).read()).group(1)
    open(path, "w").write(
        f"android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n"
        f"android_merged_assets={ROOT}/src/main/assets\n"
        f"android_resource_apk={T}/app.ap_\n"
        f"android_custom_package={app_pkg}\n")


if __name__ == "__main__":
    for stale in ("app", "cab", "o", "backend"):  # classes of removed sources must not linger
        shutil.rmtree(os.path.join(T, "classes", stale), ignore_errors=True)
        shutil.rmtree(os.path.join(T, "test-classes", stale), ignore_errors=True)
    copy_sources()
    libs = explode_aars()
    link(libs)
    write_r_classes(libs)
    test_config()
