#!/usr/bin/env python3
"""Dev-time tool: resolves the roots of tools/deps.txt through Gradle module metadata (or the POM
where an artifact has none) on Maven Central, keeps the highest version of each artifact, and
writes the flat list into pom.xml between the deps markers. Maven cannot resolve androidx POMs
itself (Gradle-style ranges, AARs referenced as jars), so every artifact is listed with its real
type and no transitive dependencies of its own.

Usage: python3 tools/deps.py   (from the project root)
"""
import json, os, re, sys, urllib.request, xml.etree.ElementTree as ET

REPO = "https://repo.maven.apache.org/maven2/"
CACHE = os.path.expanduser("~/.cache/flatdeps")
NS = "{http://maven.apache.org/POM/4.0.0}"


def fetch(path):
    local = os.path.join(CACHE, path)
    if os.path.exists(local):
        with open(local, "rb") as f:
            data = f.read()
        return data or None
    try:
        data = urllib.request.urlopen(REPO + path, timeout=60).read()
    except Exception:
        data = b""
    os.makedirs(os.path.dirname(local), exist_ok=True)
    with open(local, "wb") as f:
        f.write(data)
    return data or None


def vkey(v):
    return [(0, int(p), "") if p.isdigit() else (-1, 0, p) for p in re.split(r"[.\-]", v)]


def base(g, a, v):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}"


def clean_version(v):
    v = v.strip()
    if v.startswith("[") or v.startswith("("):
        v = v.strip("[]()").split(",")[0].strip()
    return v


def score(attrs):
    if attrs.get("org.gradle.category", "library") != "library":
        return -1
    if attrs.get("org.gradle.usage") not in ("java-runtime", "java-api"):
        return -1
    s = 2 if attrs["org.gradle.usage"] == "java-runtime" else 1
    platform = attrs.get("org.jetbrains.kotlin.platform.type")
    if platform == "androidJvm":
        s += 20
    elif platform == "jvm":
        s += 10
    elif platform is not None:
        return -1
    if attrs.get("org.gradle.jvm.environment") == "android":
        s += 20
    if attrs.get("org.gradle.jvm.environment") == "standard-jvm":
        s += 5
    return s


def from_module(g, a, v):
    """Returns (type, deps, redirect) from Gradle module metadata, or None."""
    data = fetch(base(g, a, v) + ".module")
    if not data:
        return None
    mod = json.loads(data)
    variants = [(score(x.get("attributes", {})), x) for x in mod.get("variants", [])]
    variants = [x for x in variants if x[0] >= 0]
    if not variants:
        return None
    best = max(variants, key=lambda x: x[0])[1]
    if "available-at" in best:
        at = best["available-at"]
        return None, [], (at["group"], at["module"], at["version"])
    deps = []
    for d in best.get("dependencies", []):
        ver = d.get("version", {})
        ver = ver.get("strictly") or ver.get("requires") or ver.get("prefers")
        if ver:
            deps.append((d["group"], d["module"], clean_version(ver)))
    kind = "jar"
    for f in best.get("files", []):
        if f["url"].endswith(".aar"):
            kind = "aar"
    if not best.get("files"):
        kind = "pom"
    return kind, deps, None


def pom_props(root):
    props = {}
    p = root.find(NS + "properties")
    if p is not None:
        for c in p:
            props[c.tag.replace(NS, "")] = (c.text or "").strip()
    return props


def from_pom(g, a, v):
    data = fetch(base(g, a, v) + ".pom")
    if not data:
        raise SystemExit(f"not served: {g}:{a}:{v}")
    root = ET.fromstring(data)
    props = pom_props(root)
    props["project.version"] = v
    props["project.groupId"] = g
    managed = {}
    parent = root.find(NS + "parent")
    while parent is not None:
        pg, pa, pv = (parent.find(NS + t).text for t in ("groupId", "artifactId", "version"))
        pdata = fetch(base(pg, pa, pv) + ".pom")
        if not pdata:
            break
        proot = ET.fromstring(pdata)
        props = {**pom_props(proot), **props}
        for d in proot.iter(NS + "dependency"):
            dg, da, dv = (d.find(NS + t) for t in ("groupId", "artifactId", "version"))
            if dv is not None:
                managed.setdefault((dg.text, da.text), dv.text)
        parent = proot.find(NS + "parent")

    def sub(s):
        return re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")

    packaging = (root.findtext(NS + "packaging") or "jar").strip()
    deps = []
    block = root.find(NS + "dependencies")
    for d in (block if block is not None else []):
        scope = d.findtext(NS + "scope") or "compile"
        if scope not in ("compile", "runtime") or (d.findtext(NS + "optional") or "") == "true":
            continue
        dg, da = sub(d.findtext(NS + "groupId")), sub(d.findtext(NS + "artifactId"))
        dv = sub(d.findtext(NS + "version")) or sub(managed.get((dg, da), ""))
        if dv and "$" not in dv:
            deps.append((dg, da, clean_version(dv)))
    kind = "aar" if packaging == "aar" else ("pom" if packaging == "pom" else "jar")
    return kind, deps, None


def resolve(roots, skip, pins):
    chosen, best, missing = {}, {}, {}  # chosen: (g, a) -> (v, kind); best: highest asked
    todo = list(roots)
    while todo:
        g, a, v = todo.pop()
        v = pins.get((g, a), v)
        if (g, a) in skip or ((g, a) in best and vkey(best[(g, a)]) >= vkey(v)):
            continue
        best[(g, a)] = v
        try:
            kind, deps, redirect = from_module(g, a, v) or from_pom(g, a, v)
        except SystemExit:
            missing[(g, a)] = v
            continue
        if redirect:
            todo.append(redirect)
            continue
        chosen[(g, a)] = (v, kind)
        todo.extend(deps)
    # An old plain name of a library that later split per platform (collection, lifecycle-common,
    # ...) would put a second, older copy of its classes on the class path.
    for g, a in list(chosen):
        if any((g, a + suffix) in chosen for suffix in ("-jvm", "-android", "-ktx-android")):
            del chosen[(g, a)]
    for (g, a), v in missing.items():
        if best[(g, a)] == v:
            raise SystemExit(f"not served: {g}:{a}:{v}")
    return chosen


def main():
    roots, skip, scope_of = [], set(), {}
    scope = "compile"
    for line in open("tools/deps.txt"):
        line = line.split("#")[0].strip()
        if not line:
            continue
        if line.startswith("[") and line.endswith("]"):
            scope = line[1:-1]
            continue
        parts = line.split(":")
        if line.startswith("-"):
            skip.add((parts[0][1:], parts[1]))
            continue
        roots.append((scope, (parts[0], parts[1], parts[2])))
    pins = {(r[0], r[1]): r[2] for s, r in roots}
    compile_set = resolve([r for s, r in roots if s == "compile"], skip, pins)
    test_set = resolve([r for s, r in roots if s == "test"], skip | set(compile_set), pins)
    out = []
    for scope, found in (("compile", compile_set), ("test", test_set)):
        for (g, a), (v, kind) in sorted(found.items()):
            if kind == "pom":
                continue
            t = f"\n      <type>{kind}</type>" if kind != "jar" else ""
            s = "" if scope == "compile" else f"\n      <scope>{scope}</scope>"
            out.append(f"    <dependency>\n      <groupId>{g}</groupId>\n      <artifactId>{a}</artifactId>\n"
                       f"      <version>{v}</version>{t}{s}\n"
                       f"      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>\n"
                       f"    </dependency>")
    pom = open("pom.xml").read()
    pom = re.sub(r"(<!-- deps:begin -->\n).*?(\s*<!-- deps:end -->)",
                 lambda m: m.group(1) + "\n".join(out) + m.group(2), pom, flags=re.S)
    open("pom.xml", "w").write(pom)
    print(f"{len(out)} dependencies written")


if __name__ == "__main__":
    main()
