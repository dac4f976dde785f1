#!/usr/bin/env python3
"""The layout half of what the DataBinding compiler does, for aapt 1 (which knows no <layout>).

Copies a res folder and rewrites each layout whose root is <layout> into the plain layout that the
pre-generated *BindingImpl classes expect: the <data> block and every "@{...}" attribute are dropped
(the Impl sets those values), the root view gets the tag "layout/<file>_0" and every other view that
had an expression "binding_<n>", n counting from 1 in document order (ViewDataBinding.mapBindings
puts each view into slot n). Other files are copied as they are.

Usage: binding-layouts.py <res dir> <out dir>
"""
import os
import shutil
import sys
from xml.dom import minidom


def strip(path, name):
    doc = minidom.parse(path)
    layout = doc.documentElement
    if layout.tagName != 'layout':
        return None
    root = next(n for n in layout.childNodes if n.nodeType == n.ELEMENT_NODE and n.tagName != 'data')
    for key, value in layout.attributes.items():
        if key.startswith('xmlns'):
            root.setAttribute(key, value)
    count = 0

    def walk(element):
        nonlocal count
        bound = [key for key, value in element.attributes.items() if value.startswith('@{')]
        for key in bound:
            element.removeAttribute(key)
        if element is root:
            element.setAttribute('android:tag', 'layout/%s_0' % name)
        elif bound:
            count += 1
            element.setAttribute('android:tag', 'binding_%d' % count)
        for child in element.childNodes:
            if child.nodeType == child.ELEMENT_NODE:
                walk(child)

    walk(root)
    return '<?xml version="1.0" encoding="utf-8"?>\n' + root.toxml() + '\n'


def main(src, out):
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree(src, out)
    for folder in os.listdir(out):
        if not folder.startswith('layout'):
            continue
        for file in os.listdir(os.path.join(out, folder)):
            path = os.path.join(out, folder, file)
            if file.endswith('.xml'):
                plain = strip(path, file[:-4])
                if plain is not None:
                    with open(path, 'w', encoding='utf-8') as f:
                        f.write(plain)


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
