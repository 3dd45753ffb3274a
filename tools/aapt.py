#!/usr/bin/env python3
"""Runs Debian's aapt over the app's res and the libraries' res: writes the resource apk, and an R class
for the app package, for every package of the compiled sources that uses R, and for each library."""
import os, re, subprocess, sys

manifest, res, assets, src, aar_res, gen, apk = sys.argv[1:8]
packages = set(open(os.path.join(aar_res, 'packages.txt')).read().split(':')) - {''}
uses_r = re.compile(r'(^|[^\w.])R\.(string|id|layout|color|drawable|dimen|style|font|raw|anim|array|plurals|attr|styleable|integer|bool|xml|menu|mipmap|animator)\b')
for root, _, files in os.walk(src):
    for file in files:
        if not file.endswith(('.kt', '.java')):
            continue
        text = open(os.path.join(root, file), encoding='utf-8').read()
        imported = re.findall(r'^import ([\w.]+)\.R(?: as \w+)?;?$', text, re.M)
        packages.update(imported)
        packages.update(re.findall(r'\b((?:[a-z]\w*\.)+[a-z]\w*)\.R\.[a-z]', text))
        if not imported and uses_r.search(text):
            package = re.search(r'^package ([\w.]+)', text, re.M)
            if package:
                packages.add(package.group(1))
command = ['aapt', 'package', '-f', '-m', '-J', gen, '-M', manifest, '--auto-add-overlay', '--non-constant-id',
           '-I', '/usr/share/android-framework-res/framework-res.apk', '-F', apk]
if os.path.isdir(res):
    command += ['-S', res]
if os.path.isdir(assets):
    command += ['-A', assets]
for library in sorted(os.listdir(aar_res)):
    if os.path.isdir(os.path.join(aar_res, library, 'res')):
        command += ['-S', os.path.join(aar_res, library, 'res')]
manifest_package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
extra = sorted(packages - {manifest_package})
os.makedirs(gen, exist_ok=True)
os.makedirs(os.path.dirname(apk), exist_ok=True)
code = subprocess.run(command).returncode
if code:
    sys.exit(code)

# Every package gets the same R. aapt writes the full one for the manifest package; each other package's
# R is a set of subclasses of it, whose static fields (the same values) it inherits.
main_r = os.path.join(gen, *manifest_package.split('.'), 'R.java')
text = re.sub(r'/\*\*.*?\*/', '', open(main_r, encoding='utf-8').read(), flags=re.S)
text = text.replace('public static final class', 'public static class')
# aapt v1 knows no android:lStar (API 31), so the libraries' res read it as app:lStar; androidx.core's
# colour-state-list code still asks for the android: index.
text = re.sub(r'(public static int ColorStateListItem_lStar = \d+;)', r'\1\n        public static int ColorStateListItem_android_lStar = ColorStateListItem_lStar;', text)
open(main_r, 'w', encoding='utf-8').write(text)
kinds = re.findall(r'public static class (\w+)', text)
for package in extra:
    body = ''.join('    public static class %s extends %s.R.%s {}\n' % (kind, manifest_package, kind) for kind in kinds)
    path = os.path.join(gen, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w', encoding='utf-8').write('package %s;\n\npublic final class R {\n%s}\n' % (package, body))
