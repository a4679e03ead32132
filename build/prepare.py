#!/usr/bin/env python3
"""Build step that Maven runs at generate-sources (pom.xml), from the project's root.

1. The compile set: target/src-main links every file of src/main/java but the packaged R tables
   (M/R$id.java, R$layout.java, R$string.java: they clash with the R that aapt makes) and the
   files that build/excluded.txt names (one path or glob a line, relative to src/main/java).
2. The AARs that Maven copied to target/aar (compile) and target/aar-test (test): their
   classes.jar and libs/*.jar are unpacked into target/classes or target/test-classes, and the
   res/ folders and package names of those with resources are kept for aapt.
3. res/values/public.xml for the R tables: every numeric resource id written in the code keeps
   the value that the tables give its name (ids always; layouts and strings where they exist).
4. Debian's aapt links src/main/res with the libraries' resources against framework-res.apk,
   writes R.java for the app and each library package, and the resource package target/app.ap_
   that Robolectric loads (target/test-classes/com/android/tools/test_config.properties).
"""
import fnmatch
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
JAVA = os.path.join(ROOT, 'src', 'main', 'java')
RES = os.path.join(ROOT, 'src', 'main', 'res')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_DIR = 'com/brideza/mydagong/mywork/'
TABLES = {'id': 'R$id.java', 'layout': 'R$layout.java', 'string': 'R$string.java'}


def excluded_patterns():
    patterns = [APP_DIR + name for name in TABLES.values()]
    with open(os.path.join(ROOT, 'build', 'excluded.txt'), encoding='utf-8') as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                patterns.append(line[:-1] + '**' if line.endswith('/') else line)
    return patterns


def link_sources():
    out = os.path.join(TARGET, 'src-main')
    shutil.rmtree(out, ignore_errors=True)
    patterns = excluded_patterns()
    count = 0
    for folder, _, files in os.walk(JAVA):
        for name in files:
            path = os.path.join(folder, name)
            rel = os.path.relpath(path, JAVA).replace(os.sep, '/')
            if not name.endswith('.java') or any(fnmatch.fnmatchcase(rel, p) for p in patterns):
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(path, dest)
            count += 1
    print('compile set: %d files' % count)


def unpack_aars(folder, classes):
    """Unpacks each AAR's classes into `classes`; returns [(package, res folder)]."""
    libraries = []
    if not os.path.isdir(folder):
        return libraries
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(os.listdir(folder)):
        if not aar.endswith('.aar'):
            continue
        dest = os.path.join(folder, aar[:-4])
        stamp = os.path.join(dest, '.unpacked')
        if not os.path.exists(stamp):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(folder, aar)) as z:
                z.extractall(dest)
            open(stamp, 'w').close()
        jars = [os.path.join(dest, 'classes.jar')]
        libs = os.path.join(dest, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if entry.endswith('.class') and not entry.endswith('module-info.class'):
                            z.extract(entry, classes)
        res = os.path.join(dest, 'res')
        with open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8') as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        if os.path.isdir(res) and os.listdir(res):
            # android.support 28 and android.arch declare the same attributes as androidx in
            # other formats, which aapt refuses: they get an R (androidx's names) but not their res.
            shadowed = package.startswith(('android.support.', 'android.arch.'))
            libraries.append((package, None if shadowed else res))
    return libraries


def defined_names(res_dirs):
    """Names of the layouts and strings that the resource folders define."""
    names = {'layout': set(), 'string': set()}
    for res in res_dirs:
        for sub in os.listdir(res):
            path = os.path.join(res, sub)
            if sub.startswith('layout'):
                names['layout'].update(os.path.splitext(n)[0] for n in os.listdir(path))
            elif sub.startswith('values'):
                for n in os.listdir(path):
                    with open(os.path.join(path, n), encoding='utf-8') as f:
                        names['string'].update(re.findall(r'<string\s+name="([^"]+)"', f.read()))
    return names


def write_public(res_dirs):
    out = os.path.join(TARGET, 'res-public', 'values')
    os.makedirs(out, exist_ok=True)
    defined = defined_names(res_dirs)
    public, ids = [], []
    for kind, table in TABLES.items():
        with open(os.path.join(JAVA, APP_DIR, table), encoding='utf-8') as f:
            for name, value in re.findall(r'int (\w+) = (0x[0-9a-f]+);', f.read()):
                if kind == 'id':
                    ids.append('  <item type="id" name="%s"/>' % name)
                elif name not in defined[kind]:
                    continue
                public.append('  <public type="%s" name="%s" id="%s"/>' % (kind, name, value))
    with open(os.path.join(out, 'public.xml'), 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n%s\n</resources>\n'
                % ('\n'.join(ids), '\n'.join(public)))
    return os.path.dirname(out)


def aapt(libraries):
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    lib_res = [res for _, res in libraries if res]
    public = write_public([RES] + lib_res)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
           '-M', MANIFEST, '-S', RES, '-S', public]
    for res in lib_res:
        cmd += ['-S', res]
    cmd += ['-I', FRAMEWORK, '-J', gen, '-F', os.path.join(TARGET, 'app.ap_')]
    packages = sorted({package for package, _ in libraries})
    if packages:
        cmd += ['--extra-packages', ':'.join(packages)]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    result = subprocess.run(cmd)
    if result.returncode != 0:
        sys.exit('aapt failed')
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w', encoding='utf-8') as f:
        f.write('android_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\n'
                'android_custom_package=com.brideza.mydagong.mywork\n'
                % (MANIFEST, ASSETS, os.path.join(TARGET, 'app.ap_')))


def main():
    link_sources()
    libraries = unpack_aars(os.path.join(TARGET, 'aar'), os.path.join(TARGET, 'classes'))
    unpack_aars(os.path.join(TARGET, 'aar-test'), os.path.join(TARGET, 'test-classes'))
    aapt(libraries)


if __name__ == '__main__':
    main()
