#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied: their classes (classes.jar, libs/*.jar) into one class folder,
their res folders (rewritten for Debian's aapt v1) and their manifest package names for aapt."""
import io, os, re, shutil, sys, zipfile

aars_dir, classes_out, res_out = sys.argv[1:4]
os.makedirs(classes_out, exist_ok=True)
shutil.rmtree(res_out, ignore_errors=True)
os.makedirs(res_out)
packages = []


def unjar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            name = entry.filename
            if entry.is_dir() or name == 'META-INF/MANIFEST.MF' or re.match(r'META-INF/[^/]+\.(SF|RSA|DSA)$', name):
                continue
            target = os.path.join(classes_out, name)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, 'wb') as out:
                out.write(jar.read(entry))


def rewrite_values(text):
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name=("[^"]+")\s*/>', r'<item type="id" name=\1/>', text)
    text = re.sub(r'<id name=("[^"]+")>([^<]*)</id>', r'<item type="id" name=\1>\2</item>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]+"', r'\1', text)
    text = re.sub(r'<attr format="[^"]+" (name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'<dimen name=("[^"]+")>([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name=\1>\2</item>', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    return text, macros


for aar in sorted(os.listdir(aars_dir)):
    for root, _, files in os.walk(os.path.join(aars_dir, aar)):
        for file in files:
            if not file.endswith('.aar'):
                continue
            name = file[:-4]
            with zipfile.ZipFile(os.path.join(root, file)) as zf:
                names = zf.namelist()
                for entry in names:
                    if entry == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', entry):
                        unjar(zf.read(entry))
                manifest = zf.read('AndroidManifest.xml').decode('utf-8')
                package = re.search(r'package="([^"]+)"', manifest).group(1)
                res = [e for e in names if e.startswith('res/') and not e.endswith('/')]
                if not res:
                    continue
                packages.append(package)
                macros = {}
                files_out = {}
                for entry in res:
                    folder = entry.split('/')[1]
                    if any(int(v) >= 30 for v in re.findall(r'-v(\d+)', folder)):
                        continue
                    data = zf.read(entry)
                    if entry.endswith('.xml'):
                        text = data.decode('utf-8')
                        if folder.startswith('values'):
                            text, found = rewrite_values(text)
                            macros.update(found)
                        else:
                            text = text.replace('"@id/', '"@+id/')
                            text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
                        files_out[entry] = text
                    else:
                        files_out[entry] = data
                for entry, content in files_out.items():
                    if isinstance(content, str):
                        for key, value in macros.items():
                            content = content.replace('@macro/' + key + '"', value + '"').replace('@macro/' + key + '<', value + '<')
                        content = content.encode('utf-8')
                    target = os.path.join(res_out, name, entry)
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    with open(target, 'wb') as out:
                        out.write(content)

with open(os.path.join(res_out, 'packages.txt'), 'w') as out:
    out.write(':'.join(sorted(set(packages))) + '\n')
