"""Drops an <attr> that a <declare-styleable> names twice, and the format of a framework
attribute that a styleable uses, and android:lStar (API 31, newer than the framework aapt
links against; link.sh points its index at lStar), in every values*/*.xml under the given res folder (aapt takes
either as a second definition)."""
import glob, re, sys

for path in glob.glob(sys.argv[1] + "/values*/*.xml"):
    text = open(path, encoding="utf-8").read()

    def dedupe(match):
        seen = set()

        def once(attr):
            name = re.search(r'name="([^"]+)"', attr.group(0)).group(1)
            if name in seen:
                return ""
            seen.add(name)
            return attr.group(0)
        return re.sub(r'<attr name="[^"]+"\s*(/>|>.*?</attr>)', once, match.group(0), flags=re.S)

    fixed = re.sub(r'<attr name="android:lStar"\s*/>', "", text)
    fixed = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', fixed)
    fixed = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, fixed, flags=re.S)
    if fixed != text:
        open(path, "w", encoding="utf-8").write(fixed)
