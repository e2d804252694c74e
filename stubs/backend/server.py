#!/usr/bin/env python3
"""Stand-in for the app's backend: a small HTTP server on 127.0.0.1 that answers every path the app
builds (the REST API, the image host, the www host, the notification config host and the tracker) from
the small data set in data.json. Every answer is computed per request: paging, search, filters, item by
id; `self` links point back at this server; images are solid-colour PNGs made on the fly (menu icons: a shape
on a transparent ground).

Start: python3 stubs/backend/server.py [--port 8089] [--host 127.0.0.1] [--data stubs/backend/data.json]
"""
import argparse
import datetime
import json
import os
import re
import struct
import sys
import time
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit, parse_qs, unquote

HERE = os.path.dirname(os.path.abspath(__file__))

# The API type name, the teaser "type" the app switches on, and the path a teaser's self points at.
KINDS = {
    'article': ('ARTICLE', 'story', '/rest/v1/story/%s.json'),
    'video': ('VIDEO', 'vod', '/rest/v1/video/%s.json'),
    'gallery': ('IMAGE_GALLERY', 'photogallery', '/rest/v1/photogallery/%s.json'),
    'infographic': ('INFOGRAPHIC', 'photogallery', '/rest/v1/photogallery/%s.json'),
    'blog': ('BLOG', 'blog', '/rest/v1/blog/%s.json'),
    'live_story': ('LIVE_STORY', 'live_story', '/rest/v2/live-story/%s.json'),
    'episode': ('PROGRAM_EPISODE', 'program_episode', '/rest/v2/episode/%s.json'),
    'audio': ('AUDIO_CLIP', 'audioClip', '/rest/v2/audio/%s.json'),
    'podcast': ('PODCAST', 'podcast', '/rest/v2/audio/%s.json'),
}
API_TYPE_TO_KINDS = {}
for _k, (_t, _tt, _p) in KINDS.items():
    API_TYPE_TO_KINDS.setdefault(_t, set()).add(_k)
# names the app uses in contentType/type filters besides the API names
for _alias, _t in (('LIVE_FEED', 'LIVE_STORY'), ('SHORTHAND_STORY', 'ARTICLE')):
    API_TYPE_TO_KINDS.setdefault(_alias, set()).update(API_TYPE_TO_KINDS[_t])

COLOURS = [(0xC0, 0x39, 0x2B), (0x29, 0x80, 0xB9), (0x27, 0xAE, 0x60), (0x8E, 0x44, 0xAD),
           (0xD3, 0x54, 0x00), (0x16, 0xA0, 0x85), (0x2C, 0x3E, 0x50), (0xF3, 0x9C, 0x12)]
# the menu items' icons: menu item n's is shape n % 8, on a transparent ground (the app tints what is drawn)
ICONS = [lambda x, y: 0.45 <= max(abs(x), abs(y)) <= 0.75,                       # frame
         lambda x, y: x * x + y * y <= 0.6,                                       # circle
         lambda x, y: 0.3 <= x * x + y * y <= 0.65,                               # ring
         lambda x, y: y <= 0.7 and abs(x) <= (y + 0.8) / 1.8,                     # triangle
         lambda x, y: abs(x) + abs(y) <= 0.85,                                    # diamond
         lambda x, y: abs(x) <= 0.75 and (y + 0.75) % 0.6 <= 0.3 and y <= 0.75,  # bars
         lambda x, y: min(abs(x), abs(y)) <= 0.2 and max(abs(x), abs(y)) <= 0.8,  # plus
         lambda x, y: abs(abs(x) - abs(y)) <= 0.25 and max(abs(x), abs(y)) <= 0.75]  # cross


def png(width, height, rgb, shape=None):
    """A solid-colour RGB PNG of the given size; with a shape (a test of x, y in -1..1), that shape in the
    colour on a transparent ground (RGBA)."""
    width = max(1, min(int(width), 2000))
    height = max(1, min(int(height), 2000))
    if shape is None:
        raw = (b'\x00' + bytes(rgb) * width) * height
    else:
        raw = b''.join(b'\x00' + b''.join(bytes(rgb) + (b'\xff' if shape((2 * x + 1) / width - 1, (2 * y + 1) / height - 1) else b'\x00')
                                         for x in range(width)) for y in range(height))

    def chunk(tag, data):
        return struct.pack('>I', len(data)) + tag + data + struct.pack('>I', zlib.crc32(tag + data) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', width, height, 8, 2 if shape is None else 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


def silent_wav(seconds):
    """A mono 8 kHz 8-bit WAV of silence."""
    rate = 8000
    data = b'\x80' * int(rate * seconds)
    return (b'RIFF' + struct.pack('<I', 36 + len(data)) + b'WAVEfmt ' + struct.pack('<IHHIIHH', 16, 1, 1, rate, rate, 1, 8)
            + b'data' + struct.pack('<I', len(data)) + data)


def iso(dt):
    return dt.strftime('%Y-%m-%dT%H:%M:%SZ')


def iso_minutes(dt):
    # NotificationMessage.time: yyyy-MM-dd'T'HH:mmZ
    return dt.strftime('%Y-%m-%dT%H:%M+0000')


def msk(gmt):
    """A GMT time of day (HH:MM) as Moscow time (UTC+3)."""
    h, m = gmt.split(':')
    return '%02d:%s' % ((int(h) + 3) % 24, m)


def parse_day(s, end=False):
    """Dates from the search filters: dd-MM-yyyy."""
    if not s:
        return None
    for fmt in ('%d-%m-%Y',):
        try:
            d = datetime.datetime.strptime(s.strip()[:10], fmt)
            return d + datetime.timedelta(days=1) if end else d
        except ValueError:
            pass
    return None


# What a test or a tester may change while the stand-in runs (POST /stand-in/settings, or the options below).
DEFAULT_SETTINGS = {'minimum_supported_version': '10.0.0', 'show_update_alert': False, 'notifications_enabled': True, 'live_events': True}
# page_size: items per page of a section's stories.json and a program's audio-list.json (0: the pageSize the app
# asks for, else the list's own default)
DEFAULT_SETTINGS['page_size'] = 0
# enabled_for_onboarding: info.json's login_settings.enabled_for_onboarding (the sign-up popup at a later launch)
DEFAULT_SETTINGS['enabled_for_onboarding'] = True


class Store:
    """The data set, expanded into items (content, episodes, audio clips, live posts) with their dates."""

    def __init__(self, path):
        with open(path, encoding='utf-8') as f:
            d = json.load(f)
        self.raw = d
        self.now = datetime.datetime.strptime(d['now'], '%Y-%m-%dT%H:%M:%SZ')
        self.sections = d['sections']
        self.section_by_name = {s['name']: s for s in self.sections}
        self.topics = {t['id']: t for t in d['topics']}
        self.bloggers = d['bloggers']
        self.polls = d['polls']
        self.poll_votes = {}
        self.custom_html = d['custom_html']
        self.national_result = d['national_result']
        self.live_events = d['live_events']
        self.items = []
        for c in d['contents']:
            it = dict(c)
            it['date'] = self.now - datetime.timedelta(hours=c.get('hours', 0))
            self.items.append(it)
        # TV programs and their episodes
        self.programs = d['programs']
        n = 0
        for p in self.programs:
            segs = p.get('segments') or []
            for i in range(p['episodes']):
                n += 1
                seg = segs[i % len(segs)] if segs else None
                self.items.append({
                    'id': str(7000 + int(p['programId']) % 100 * 100 + i + 1), 'kind': 'episode', 'section': 'programs',
                    'program': p, 'segment': seg, 'number': p['episodes'] - i,
                    'headline': '%s - episode %d' % (p['displayName'], p['episodes'] - i),
                    'summary': '%s%s.' % (p['description'].rstrip('.'), (' - ' + seg['name']) if seg else ''),
                    'tags': [p['name'], 'episode'], 'runTime': '%02d:00' % (24 + i), 'views': 300 - 20 * n,
                    'date': self.now - datetime.timedelta(days=7 * i, hours=int(p['programId']) % 10)})
        # radio programs, podcast shows and their clips
        self.radio_programs = d['radio_programs']
        for p in self.radio_programs:
            for i in range(p['clips']):
                self.items.append({
                    'id': str(8000 + int(p['programId']) % 100 * 100 + i + 1), 'kind': 'podcast' if p['podcast'] else 'audio',
                    'section': 'radio', 'program': p,
                    'headline': '%s: %s' % (p['displayName'], ['today', 'yesterday', 'this week'][i % 3]),
                    'summary': p['description'], 'tags': [p['name'], 'audio'], 'runTime': '00:%02d:%02d.000' % (15 + i * 5, 30),
                    'views': 150 - 10 * i, 'date': self.now - datetime.timedelta(days=i, hours=3)})
        self.by_id = {it['id']: it for it in self.items}
        # run times as the app's cells read them (HH:MM:SS.mmm: they cut [0:8] or [3:8] and [0:9])
        for it in self.items:
            if it.get('runTime') and it['runTime'].count(':') == 1:
                it['runTime'] = '00:%s.000' % it['runTime']
        self.items.sort(key=lambda it: it['date'], reverse=True)
        # live story posts
        for it in self.items:
            if it['kind'] == 'live_story':
                it['post_list'] = [{
                    'liveStoryPostId': int(it['id']) * 100 + k, 'rank': k,
                    'date': it['date'] - datetime.timedelta(minutes=15 * (it['posts'] - k)),
                    'headline': 'Update %d: %s' % (k, ['polls open', 'turnout at midday', 'queues in the capital',
                                                      'first exit polls', 'polls close', 'counting begins',
                                                      'early results', 'candidates speak'][(k - 1) % 8]),
                    'text': 'Reporters at polling stations sent update number %d.' % k,
                } for k in range(it['posts'], 0, -1)]

    def colour(self, key):
        return COLOURS[sum(ord(ch) for ch in str(key)) % len(COLOURS)]


class Api:
    """Builds each answer from the store for one request."""

    def __init__(self, store, base, web, settings=None):
        self.s = store
        self.settings = settings if settings is not None else dict(DEFAULT_SETTINGS)
        self.base = base
        self.web = web or base

    # ----- building blocks -----
    def img(self, key):
        # a path under the image host: the readers of a v2 Photo's and a MediaAsset's imageUrl put IMAGE_BASE_URL before it
        return '/content/%s/{width}/{height}.png' % key

    def img_url(self, key):
        # a whole URL: the readers of a v1 Photo's url, a teaser's imageUrl and programWebImageUrl take it as it is
        return '%s/images/content/%s/{width}/{height}.png' % (self.base, key)

    def fixed_img(self, key, w=600, h=338):
        return '%s/images/content/%s/%d/%d.png' % (self.base, key, w, h)

    def self_url(self, it):
        return self.base + KINDS[it['kind']][2] % it['id']

    def web_url(self, it):
        k = it['kind']
        if k in ('episode',):
            p = it['program']
            return '%s/program/%s/%d' % (self.web, p['name'], it['number'])
        if k in ('audio', 'podcast'):
            p = it['program']
            return '%s/%s/%s/%s' % (self.web, 'podcast' if k == 'podcast' else 'radio', p['name'], it['id'])
        path = {'article': 'article', 'video': 'video', 'gallery': 'image_gallery', 'infographic': 'infographic',
                'blog': 'blog', 'live_story': 'live-story'}[k]
        return '%s/%s/%s-%s' % (self.web, path, it['id'], self.slug(it['headline']))

    @staticmethod
    def slug(text):
        return re.sub(r'[^a-z0-9]+', '-', text.lower()).strip('-')[:60]

    def section_title(self, it):
        sec = self.s.section_by_name.get(it.get('section'))
        if sec:
            return sec['displayName']
        return {'programs': 'برامج', 'radio': 'راديو'}.get(it.get('section'), '')

    def topic_title(self, it):
        t = (it.get('topics') or [None])[0]
        return self.s.topics[t]['headline'] if t in self.s.topics else None

    def v2photo(self, it, idx=0, caption=None):
        key = '%s-%d' % (it['id'], idx)
        return {'id': key, 'type': 'photo', 'imageUrl': self.img(key), 'caption': caption or it['headline'],
                'width': 1280, 'height': 720, 'shareUrl': self.web_url(it)}

    def photo(self, it, idx=0, caption=None):
        key = '%s-%d' % (it['id'], idx)
        return {'id': key, 'type': 'photo', 'url': self.img_url(key), 'caption': caption or it['headline'],
                'width': 1280, 'height': 720}

    def video_urls(self, it):
        if it['kind'] in ('video', 'episode'):
            u = '%s/media/video/%s.mp4' % (self.base, it['id'])
            return [{'url': u, 'fallbackUrl': u, 'platform': 'MobileH264', 'width': 1280, 'height': 720}]
        return []

    def media_asset(self, it):
        ma = {'id': '%s-0' % it['id'], 'imageUrl': self.img('%s-0' % it['id']), 'photo': self.photo(it)}
        if it['kind'] in ('video', 'episode'):
            ma['self'] = self.base + '/rest/v1/video/%s.json' % it['id']
            ma['video-url'] = self.video_urls(it)
            ma['runtime'] = it.get('runTime')
            ma['teaserUrl'] = self.video_urls(it)[0]['url']
        return ma

    def audio_url(self, it):
        return '%s/media/audio/%s.wav' % (self.base, it['id'])

    def teaser(self, it):
        """A content item as ContentFullTeaser (also readable as ContentTeaser)."""
        k = it['kind']
        t = {
            'id': it['id'], 'contentId': it['id'], 'type': KINDS[k][1], 'headline': it['headline'],
            'socialHeadline': it['headline'], 'summary': it.get('summary'), 'self': self.self_url(it),
            'date': iso(it['date']), 'revision': iso(it['date']), 'lastEditDate': iso(it['date']),
            'readyDate': iso(it['date']), 'section': it.get('section'), 'sectionUrl': '/%s/' % it.get('section'),
            'category': self.section_title(it), 'defaultSectionTitle': self.section_title(it),
            'urlFriendlySuffix': self.slug(it['headline']), 'shareUrl': self.web_url(it),
            'share_url': self.web_url(it), 'canonicalURL': self.web_url(it), 'canonicalUrl': self.web_url(it),
            'webUrl': self.web_url(it), 'url': self.web_url(it),
            'isBreaking': bool(it.get('breaking')), 'breaking': bool(it.get('breaking')),
            'exclusive': False, 'allowComments': True, 'allowSharing': True,
            'mediaAsset': self.v2photo(it), 'media-assets': [self.media_asset(it)],
            'imageUrl': self.img_url('%s-0' % it['id']), 'viewCount': it.get('views', 0),
            'width': 1280, 'height': 720,
        }
        tt = self.topic_title(it)
        if tt:
            t['topicTitle'] = tt
        if it.get('author'):
            t['author'] = it['author']
            t['byline'] = it['author']
        if k in ('video', 'episode'):
            t['video-url'] = self.video_urls(it)
            t['runTime'] = it.get('runTime')
            t['videoPlayUrl'] = self.video_urls(it)[0]['url']
            t['teaserUrl'] = self.video_urls(it)[0]['url']
        if k in ('gallery', 'infographic'):
            n = it.get('images', 1)
            t['images'] = [self.v2photo(it, i, '%s (%d/%d)' % (it['headline'], i + 1, n)) for i in range(n)]
            t['imageCount'] = n
            t['isInfographicContent'] = k == 'infographic'
            t['infographic'] = k == 'infographic'
        if k == 'blog':
            t['blogger'] = self.blogger(it)
        if k == 'live_story':
            t['totalPosts'] = len(it['post_list'])
            t['storyHighlights'] = it['post_list'][0]['headline']
            t['isLive'] = True
        if k == 'episode':
            p = it['program']
            t.update({'programId': int(p['programId']), 'programName': p['displayName'], 'programUrl': '/%s/' % p['name'],
                      'programDisplayName': p['displayName'], 'day': p['day'], 'timezone1': 'GMT', 'timezone1Time': p['time'],
                      'thumbnailUrl': self.fixed_img('%s-0' % it['id'])})
        if k in ('audio', 'podcast'):
            p = it['program']
            t.update({'programId': int(p['programId']), 'programName': p['displayName'], 'programUrl': '/%s/' % p['name'],
                      'url': self.audio_url(it), 'mimeType': 'audio/wav', 'runTime': it.get('runTime'),
                      'onAirDate': iso(it['date'])})
        if t.get('runTime') and len(t['runTime']) == 5:
            t['runTime'] = '00:' + t['runTime']  # list rows read a teaser's runTime as HH:MM:SS
        return t

    def blogger(self, it):
        b = self.s.bloggers.get(it.get('blogger'))
        if not b:
            return None
        return {'blogger_id': b['bloggerId'], 'first_name': b['firstName'], 'last_name': b['lastName'],
                'profile_image_name': self.fixed_img('blogger-' + b['bloggerId'], 200, 200), 'designation': b['designation']}

    def envelope(self, total, path):
        return {'totalResults': total, 'self': self.base + path, 'date': iso(self.s.now), 'revision': iso(self.s.now)}

    def container_base(self, path):
        latest = self.s.items[0]['date'] if self.s.items else self.s.now
        return {'revision': iso(latest), 'responseData': {'self': self.base + path, 'date': iso(self.s.now),
                                                          'revision': iso(latest)}}

    # ----- selection helpers -----
    @staticmethod
    def type_filter(values):
        kinds = set()
        for v in values:
            for part in v.split(','):
                part = part.strip().upper()
                if part:
                    kinds |= API_TYPE_TO_KINDS.get(part, set())
        return kinds or None

    def select(self, kinds=None, section=None, topic=None, text=None, tag=None, since=None, until=None,
               exclude=None):
        out = []
        for it in self.s.items:
            if kinds is not None and it['kind'] not in kinds:
                continue
            if section and not self.in_sections(it, section):
                continue
            if topic and topic not in (it.get('topics') or []):
                continue
            if text:
                hay = ' '.join([it['headline'], it.get('summary') or ''] + list(it.get('body') or []) + list(it.get('tags') or [])).lower()
                if not all(w in hay for w in text.lower().split()):
                    continue
            if tag and tag.lower() not in [x.lower() for x in it.get('tags') or []]:
                continue
            if since and it['date'] < since:
                continue
            if until and it['date'] >= until:
                continue
            if exclude and it['id'] in exclude:
                continue
            out.append(it)
        return out

    def in_sections(self, it, section):
        """section: a name, an id or display name, or a comma-separated list of them; home matches all."""
        sec = self.s.section_by_name.get(it.get('section'), {})
        for part in section.split(','):
            part = part.strip()
            if part in ('home', '1') or (part and part in (it.get('section'), str(sec.get('sectionId')), sec.get('displayName'))):
                return True
        return not any(p.strip() for p in section.split(','))

    @staticmethod
    def page(items, q, default_size=10):
        """Pages by page (1-based), offset or nextPageToken (the offset as text), with pageSize."""
        size = Api.int_arg(q, 'pageSize', default_size) or default_size
        start = 0
        if q.get('nextPageToken') and q['nextPageToken'][0].strip().isdigit():
            start = int(q['nextPageToken'][0])
        elif q.get('offset'):
            start = Api.int_arg(q, 'offset', 0)
        elif q.get('page') and q['page'][0].isdigit():
            start = (int(q['page'][0]) - 1) * size
        start = max(0, start)
        chunk = items[start:start + size]
        nxt = start + size if start + size < len(items) else None
        return chunk, nxt

    @staticmethod
    def int_arg(q, name, default):
        try:
            return int(q[name][0])
        except (KeyError, ValueError, IndexError):
            return default

    @staticmethod
    def arg(q, name, default=None):
        v = q.get(name)
        return v[0] if v else default

    def popular(self, items):
        return sorted(items, key=lambda it: (-it.get('views', 0), it['id']))

    # ----- endpoints -----
    def info(self, path, q):
        s = self.s
        stream = lambda name, kind: [{'url': '%s/media/live/%s.m3u8' % (self.base, name), 'platform': kind}]
        return {
            'envelope': self.envelope(1, path),
            'versions': [],
            'live_stream': {'headline': 'البث المباشر', 'summary': 'Live TV', 'enabled': True,
                            'live_stream_url': stream('main', 'HLSANDROID'),
                            'vertical_live_stream_url': stream('main-vertical', 'HLSANDROID'),
                            'live_stream_image': self.fixed_img('live-stream', 1280, 720)},
            'radio_stream': {'enabled': True, 'radio_stream_url': [{'url': self.base + '/media/radio/live.wav', 'platform': 'DefaultRadio'}]},
            'text_conversion_enabled': False,
            'notification_service_provider': 'PUSHWOOSH',
            'cache_settings': {'cache_expiry': [
                {'cache_name': name, 'expiry_time_in_minutes': minutes} for name, minutes in
                (('HomePage', 5), ('SectionPage', 10), ('ArticlePage', 15), ('VideoPage', 15), ('GalleryPage', 30),
                 ('ProgramPage', 30), ('RadioPage', 30), ('MostPopular', 10))]},
            'ad_settings': {'interstitial_threshold_sec': 300, 'interstitial_enabled': False, 'banner_enabled': False},
            'ANDROID': {'latestVersion': max('10.3.1', self.settings['minimum_supported_version']),
                        'minimumSupportedVersion': self.settings['minimum_supported_version'],
                        'showUpdateAlert': self.settings['show_update_alert'],
                        'appDownloadUrl': 'market://details?id=com.fennelin.bradeza',
                        'tabletDownloadUrl': 'market://details?id=com.fennelin.bradeza', 'minimumSupportedOSVersion': '21',
                        'features': []},
            'us_election_menu_items_enable': False,
            'show_us_election_header_on_home_page': False,
            'fb_comments_close_keyword': '#close',
            'default_article_image_url': self.fixed_img('default-article'),
            'article_coming_soon_text': 'المحتوى قادم قريبا',
            'tab_settings': {
                # descending rank puts LATEST_NEWS at index 2, the pager's start page when tab settings exist
                'tabs': [{'page': 'home', 'type': 'LATEST_NEWS', 'name': 'LATEST_NEWS', 'title': 'آخر الأخبار', 'rank': 2},
                         {'page': 'home', 'type': 'MOST_POPULAR', 'name': 'MOST_POPULAR', 'title': 'الأكثر قراءة', 'rank': 4},
                         {'page': 'home', 'type': 'ARCHIVE', 'name': 'ARCHIVE', 'title': 'عاجل', 'rank': 1},
                         {'page': 'home', 'type': 'RECOMMENDED', 'name': 'RECOMMENDED', 'title': 'مقترحات', 'rank': 3}],
                'home_latest_news_tab_name': 'آخر الأخبار', 'home_most_popular_tab_name': 'الأكثر قراءة',
                'most_popular_video_tab_name': 'الأكثر مشاهدة', 'most_popular_watch_now_tab_name': 'الآن',
                'most_popular_long_term_tab_name': 'هذا الأسبوع', 'most_popular_short_term_tab_name': 'اليوم',
                'latest_videos_tab_name': 'أحدث الفيديوهات', 'featured_videos_tab_name': 'مختارات',
                'mynews_followed_tab_name': 'متابعاتي', 'mynews_saved_tab_name': 'المحفوظات',
                'latest_image_gallery_tab_name': 'أحدث الصور', 'most_popular_image_gallery_tab_name': 'الأكثر مشاهدة',
                'recommended_tab_name': 'مقترحات', 'top_news_tab_name': 'أهم الأخبار',
                'enable_360_videos': False, 'enable_top_news': True},
            'show_digest_on_start_v2': False,
            'dfp_ad_settings': {'section_mpu_enabled': False, 'article_mpu_enabled': False,
                                'article_interstitial_enabled': False, 'snaInappMPU1Enabled': False,
                                'section_mpu_unit_id': '', 'article_mpu_unit_id': '', 'sna_section': 'sna'},
            'enable_watch_now': True,
            'appParselyAnalytics': False,
            'app_personalization_settings': {
                'login_settings': {'enabled_for_article': True, 'enabled_for_onboarding': self.settings['enabled_for_onboarding'],
                                   'position_for_video_listing': 3, 'enabled_for_my_news': True,
                                   'login_banner_image_url': self.fixed_img('login-banner', 1080, 300),
                                   'login_banner_image_url_tablet': self.fixed_img('login-banner-tablet', 2048, 300)},
                'show_recommendations_for_article': False},
        }

    def menu_item(self, id_, type_, display, name_id=None, section_id=None, content_type=None, group_type=None,
                  url=None, children=None, rank=0, display_type='text'):
        m = {'id': str(id_), 'name': name_id or display, 'nameId': name_id, 'displayName': display, 'type': type_,
             'menuItemType': type_, 'contentType': content_type, 'displayType': display_type, 'groupType': group_type,
             'group': children is not None, 'url': url, 'sectionId': section_id,
             'imageUrl': self.fixed_img('menu-%s' % id_, 64, 64), 'activeImageUrl': self.fixed_img('menu-%s-active' % id_, 64, 64),
             'textColor': '#333333', 'textColorSelected': '#C0392B', 'rank': rank, 'active': True}
        if children is not None:
            m['children'] = children
        return m

    def menu_items(self, q):
        mi = self.menu_item
        sections = [mi(100 + s['sectionId'], 'SECTION', s['displayName'], s['name'], str(s['sectionId']),
                       url='/%s' % s['name'], rank=50 - s['sectionId']) for s in self.s.sections if s['name'] != 'home']
        explorer_children = sections + [
            mi(201, 'LISTING_PAGE', 'فيديو', 'video', content_type='VIDEO', url='/video'),
            mi(202, 'LISTING_PAGE', 'صور', 'image_gallery', content_type='IMAGE_GALLERY', url='/image_gallery'),
            mi(203, 'LISTING_PAGE', 'مدونات', 'blog', content_type='BLOG', url='/blog'),
            mi(204, 'PROGRAMS', 'برامج', 'programs', url='/program'),
            mi(205, 'RADIO', 'راديو', 'radio', url='/radio'),
            mi(206, 'TOPIC_LISTING', 'مواضيع', 'topics', url='/topic'),
            mi(207, 'INFOGRAPHIC', 'إنفوغراف', 'infographic', url='/infographic'),
            mi(208, 'POLLS', 'استطلاعات', 'polls'),
            mi(209, 'MOST_POPULAR', 'الأكثر قراءة', 'most-popular', url='/most-popular'),
            mi(210, 'ARCHIVE_PAGE', 'عاجل', 'breaking-news', url='/breaking-news'),
            mi(211, 'INTERNAL_LINK', 'تغطية مباشرة', 'live-story',
               url='%s/live-story/%s' % (self.web, next((i['id'] for i in self.s.items if i['kind'] == 'live_story'), ''))),
            mi(212, 'EXTERNAL_LINK', 'موقعنا', 'website', url='https://www.newsportal.example/'),
            mi(213, 'NOTIFICATION_SETTINGS', 'الإشعارات', 'notifications'),
            mi(214, 'LIVE_STREAM', 'البث المباشر', 'livestream', url='/livestream'),
        ]
        items = [
            mi(1, 'SECTION', 'الرئيسية', 'home', '1', url='/', rank=10, display_type='icon'),
            mi(2, 'LISTING_PAGE', 'فيديو', 'video', content_type='VIDEO', url='/video', rank=9, display_type='text'),
            mi(3, 'LIVE_STREAM', 'مباشر', 'livestream', url='/livestream', rank=8, display_type='icon', group_type='LIVE'),
            mi(4, 'MY_NEWS', 'أخباري', 'my-news', url='/my-news', rank=7, display_type='icon'),
            mi(5, 'CATEGORY', 'استكشف', 'explore', group_type='EXPLORER', children=explorer_children, rank=6,
               display_type='icon'),
        ]
        return items

    def menu(self, path, q):
        items = self.menu_items(q)
        if path.endswith('sna_app_menu.json'):
            # the older full menu: every item flat, followed by the explorer's children
            explorer = items[-1]
            items = items[:-1] + explorer['children'] + [explorer]
        elif path.endswith('secondary_menu.json'):
            items = [m for m in items[-1]['children'] if m['type'] == 'SECTION']
        latest = self.s.items[0]['date']
        return {'id': 1, 'name': path.rsplit('/', 1)[-1][:-5], 'self': self.base + path, 'date': iso(latest),
                'revision': iso(latest), 'serverTime': iso(self.s.now), 'menuItems': items}

    def sections(self, path, q):
        out = dict(self.container_base(path))
        out['sections'] = [dict(s) for s in self.s.sections]
        return out

    def widget(self, type_, name, position, items):
        return {'type': type_, 'displayName': name, 'position': position, 'contentCount': len(items), 'active': True,
                'contentItems': items}

    def section_widgets(self, section, q):
        flag = lambda n: self.arg(q, n, 'false') == 'true'
        w = []
        pos = 3
        sec = None if section in ('home', '1') else section
        if flag('fetchVideoWidget') or flag('sectionVideoWidget'):
            w.append(self.widget('VIDEO_WIDGET', 'فيديو', pos, [self.teaser(i) for i in self.select({'video'}, sec)[:5]
                                                                   or self.select({'video'})[:5]])); pos += 5
        if flag('fetchPollWidget'):
            polls = [p for p in self.s.polls if not sec or p['tag'] == sec] or self.s.polls
            w.append(self.widget('POLL_WIDGET', 'استطلاع', pos, [self.poll_teaser(p) for p in polls[:3]])); pos += 5
        w.append(self.widget('TOPIC_LISTING', 'مواضيع', pos, [self.topic_teaser(t) for t in self.s.topics.values()])); pos += 5
        w.append(self.widget('INFOGRAPHICS', 'إنفوغراف', pos, [self.teaser(i) for i in self.select({'infographic'}, sec)
                                                                  or self.select({'infographic'})])); pos += 5
        if flag('fetchTVProgWidget'):
            w.append(self.widget('TV_PROGRAMS', 'برامج', pos, [self.program_teaser(p) for p in self.s.programs])); pos += 5
        if flag('fetchRadioProgWidget'):
            w.append(self.widget('RADIO_PROGRAMS', 'راديو', pos, [self.teaser(i) for i in self.select({'audio', 'podcast'})[:3]])); pos += 5
        if flag('fetchBlogWidget'):
            w.append(self.widget('BLOG_WIDGET', 'مدونات', pos, [self.teaser(i) for i in self.select({'blog'}, sec)
                                                                  or self.select({'blog'})])); pos += 5
        if flag('fetchLiveEvents'):
            w.append(self.widget('LIVE_EVENTS', 'مباشر', 1, [self.live_event(e) for e in self.s.live_events]))
        if flag('fetchLoginBannerWidget'):
            w.append(self.widget('LOGIN_BANNER_WIDGET', 'سجل الدخول', pos, []))
        return w

    def section_stories(self, path, q, section):
        kinds = self.type_filter(q.get('types', [])) or {'article', 'video', 'gallery', 'live_story'}
        if self.arg(q, 'showAllContent') == 'true':
            kinds = kinds | {'infographic', 'blog'}
        known = section in ('home', '1') or section in self.s.section_by_name \
            or any(str(s['sectionId']) == section for s in self.s.sections)
        items = self.select(kinds, section) if known else []
        size = self.settings.get('page_size')
        chunk, nxt = self.page(items, dict(q, pageSize=[str(size)]) if size else q, 30)
        first = self.int_arg(q, 'page', 1) <= 1
        out = {'envelope': self.envelope(len(items), path), 'stories': [self.teaser(i) for i in chunk]}
        if known and first and chunk:  # widgets sit after stories: an empty page has none
            top = [i for i in items if i.get('breaking')] + [i for i in self.popular(items) if not i.get('breaking')]
            out['widgetsTopNews'] = self.widget('TOP_NEWS', 'أهم الأخبار', 0, [self.teaser(i) for i in top[:5]])
            out['widgets'] = self.section_widgets(section, q) if (self.arg(q, 'showSectionWidgets') == 'true'
                                                                   or section in ('home', '1')) else []
            if section in ('home', '1'):  # the home's list places TOP_NEWS from widgets
                out['widgets'].insert(0, out['widgetsTopNews'])
            for w in out['widgets']:  # a widget sits after a story of this page, as the app places them
                w['position'] = min(w['position'], max(len(chunk), 1))
            out['snaServicesBanner'] = self.fixed_img('services-banner', 1080, 200)
            out['snaServicesURL'] = self.base + '/services'
        return out

    def body_items(self, it):
        els = []
        paras = it.get('body') or [it.get('summary') or '']
        for n, p in enumerate(paras):
            els.append({'id': '%s-p%d' % (it['id'], n), 'type': 'HTML', 'html': '<p>%s</p>' % p})
            if n == 0 and it['kind'] == 'article':
                els.append({'id': '%s-img1' % it['id'], 'type': 'IMAGE_SET', 'mediaAsset': self.v2photo(it, 1, 'Photo: ' + it['headline']),
                            'url': self.img_url('%s-1' % it['id']), 'width': 1280, 'height': 720})
            if n == 1 and it.get('related'):
                rel = self.s.by_id.get(it['related'][0])
                if rel:
                    els.append({'id': '%s-rel' % it['id'], 'type': 'articleGroup', 'headline': rel['headline'],
                                'items': [self.teaser(rel)]})
            if n == 1 and it['kind'] == 'article':  # an embedded video of the story's section
                vid = next((v for v in self.select({'video'}, it.get('section'))), None)
                if vid:
                    els.append({'id': vid['id'], 'type': 'VIDEO', 'headline': vid['headline'], 'videoUrl': self.video_urls(vid),
                                'mediaAsset': self.v2photo(vid), 'runTime': vid.get('runTime'), 'sectionUrl': '/%s/' % vid.get('section'),
                                'urlFriendlySuffix': self.slug(vid['headline']), 'url': self.web_url(vid)})
        if it.get('tags'):
            els.append({'id': '%s-q' % it['id'], 'type': 'QUOTE', 'quote': it.get('summary'), 'who': it.get('author') or ''})
        return els

    def related(self, it):
        rel = [self.s.by_id[r] for r in it.get('related') or [] if r in self.s.by_id]
        if len(rel) < 3:
            more = [o for o in self.s.items if o['id'] != it['id'] and o not in rel and o['kind'] == it['kind']
                    and set(o.get('tags') or []) & set(it.get('tags') or [])]
            rel += more[:3 - len(rel)]
        return rel

    def detail(self, path, q, it):
        """One item in full: readable as SearchStoryResponse, Story, Video, ImageGallery and BlogContainer."""
        t = self.teaser(it)
        rel = [self.teaser(r) for r in self.related(it)]
        t.update({
            'self': self.base + path,
            'body-items': self.body_items(it),
            'body': ''.join('<p>%s</p>' % p for p in it.get('body') or [it.get('summary') or '']),
            'related-stories': rel,
            'related_stories': rel,
            'tags': list(it.get('tags') or []),
            'topicIds': list(it.get('topics') or []),
            'comments_allowed': True, 'ads_allowed': False, 'sharing_allowed': True,
            'photo': self.photo(it),
            'title': it['headline'],
        })
        if it['kind'] in ('video', 'episode'):
            t['runtime'] = it.get('runTime')
            t['relatedVideos'] = [r for r in rel if r['type'] == 'vod']
        if it['kind'] in ('gallery', 'infographic'):
            n = it.get('images', 1)
            t['gallery-images'] = [self.photo(it, i, '%s (%d/%d)' % (it['headline'], i + 1, n)) for i in range(n)]
            t['images'] = [self.v2photo(it, i, '%s (%d/%d)' % (it['headline'], i + 1, n)) for i in range(n)]
            t['imageGalleries'] = [r for r in rel if r['type'] == 'photogallery']
        if it['kind'] == 'blog':
            t['blogger'] = self.blogger(it)
            blogs = [b for b in self.s.items if b['kind'] == 'blog']
            i = blogs.index(it)
            if i + 1 < len(blogs):
                t['next'] = self.blog_teaser(blogs[i + 1])
            if i > 0:
                t['previous'] = self.blog_teaser(blogs[i - 1])
            t['moreFromBloggerList'] = [self.blog_teaser(b) for b in blogs if b is not it and b.get('blogger') == it.get('blogger')]
            t['envelope'] = self.envelope(1, path)
        return t

    def blog_teaser(self, it):
        return {'id': it['id'], 'type': 'blog', 'headline': it['headline'], 'summary': it.get('summary'),
                'self': self.self_url(it), 'date': iso(it['date']), 'revision': iso(it['date']),
                'urlFriendlySuffix': self.slug(it['headline']), 'mediaAsset': self.v2photo(it), 'title': it['headline'],
                'url': self.web_url(it), 'blogger': self.blogger(it), 'category': self.section_title(it),
                'shareUrl': self.web_url(it)}

    def list_container(self, path, q, items, default_size=10, key='contentItems'):
        chunk, nxt = self.page(items, q, default_size)
        out = dict(self.container_base(path))
        out.update({'envelope': self.envelope(len(items), path), key: [self.teaser(i) for i in chunk],
                    'hasMore': nxt is not None, 'nextPageToken': str(nxt) if nxt is not None else None})
        return out

    def most_popular(self, path, q):
        kinds = self.type_filter(q.get('contentType', []) + q.get('types', []))
        if kinds is None:
            kinds = {'article', 'video', 'gallery', 'live_story', 'episode'}
            if self.arg(q, 'isInfographic') == 'true':
                kinds.add('infographic')
        if self.arg(q, 'isInfographic') == 'false':
            kinds.discard('infographic')
        items = self.select(kinds)
        interval = self.arg(q, 'analyticsInterval')
        if interval and interval.upper().startswith('SHORT'):
            items = [i for i in items if i['date'] >= self.s.now - datetime.timedelta(hours=12)] or items
        if path.endswith('realtime.json'):
            items = sorted(items, key=lambda i: (-(i.get('views', 0) / (1 + (self.s.now - i['date']).total_seconds() / 3600)), i['id']))
        else:
            items = self.popular(items)
        return self.list_container(path, q, items)

    def recommended(self, path, q):
        kinds = self.type_filter(q.get('types', [])) or set(KINDS)
        if self.arg(q, 'showEpisodes') == 'false':
            kinds.discard('episode')
        items = self.select(kinds)
        if self.arg(q, 'isBreaking') == 'false':
            items = [i for i in items if not i.get('breaking')]
        return self.list_container(path, q, items)

    def recommendations(self, path, q, key):
        kinds = self.type_filter(q.get('types', [])) or {'article'}
        base = self.s.by_id.get(key)
        if base:
            tags = set(base.get('tags') or [])
            items = [i for i in self.select(kinds, exclude={key}) if tags & set(i.get('tags') or [])]
            items += [i for i in self.popular(self.select(kinds, exclude={key})) if i not in items]
        else:
            items = self.popular(self.select(kinds))
        out = self.list_container(path, q, items)
        out['recommendationId'] = 'rec-%s' % key
        return out

    def notifications(self, path, q):
        items = [i for i in self.s.items if i['kind'] in ('article', 'video', 'gallery', 'live_story')]
        if self.arg(q, 'page') != 'archive':
            items = items[:10]
        msgs = []
        for n, it in enumerate(items):
            ctype = {'article': 'article', 'video': 'video', 'gallery': 'image_gallery', 'live_story': 'live_story'}[it['kind']]
            msgs.append({'id': 30000 + int(it['id']), 'message': it['headline'], 'appName': 'SNA_APP',
                         'time': iso_minutes(it['date']), 'linkType': 'CONTENT', 'link': self.web_url(it),
                         'contentType': ctype, 'contentId': it['id'],
                         'notificationType': 'BREAKING_NEWS' if it.get('breaking') else 'TOPIC_CONTENT',
                         'breaking': bool(it.get('breaking'))})
        if self.arg(q, 'page') == 'archive' and items:
            # older archive entries: pushes that name only their content (no link: the list opens
            # them by content type) and the data's pushes whose link leads off the site
            oldest = items[-1]['date']
            firsts = [next((i for i in self.s.items if i['kind'] == k), None) for k in ('video', 'gallery', 'live_story')]
            for n, it in enumerate([i for i in firsts if i]):
                msgs.append({'id': 40000 + int(it['id']), 'message': it['headline'], 'appName': 'SNA_APP',
                             'time': iso_minutes(oldest - datetime.timedelta(hours=n + 1)), 'linkType': 'CONTENT',
                             'contentType': {'video': 'video', 'gallery': 'image_gallery', 'live_story': 'live_story'}[it['kind']],
                             'contentId': it['id'], 'notificationType': 'BREAKING_NEWS', 'breaking': True})
            for n, e in enumerate(self.s.raw.get('external_pushes', [])):
                msgs.append({'id': e['id'], 'message': e['message'], 'appName': 'SNA_APP',
                             'time': iso_minutes(oldest - datetime.timedelta(hours=9 + n)), 'linkType': 'EXTERNAL',
                             'link': e['link'], 'notificationType': 'BREAKING_NEWS', 'breaking': True})
        return {'envelope': self.envelope(len(msgs), path), 'serverTime': iso(self.s.now), 'pushMessages': msgs}

    def top_news(self, path, q):
        items = [i for i in self.s.items if i['kind'] == 'article']
        items = [i for i in items if i.get('breaking')] + [i for i in self.popular(items) if not i.get('breaking')]
        out = dict(self.container_base(path))
        out.update({'envelope': self.envelope(min(8, len(items)), path), 'news': [self.teaser(i) for i in items[:8]],
                    'hasMore': False, 'topNewsId': int(self.s.now.strftime('%Y%m%d')), 'name': 'أهم الأخبار'})
        return out

    def topic_teaser(self, t):
        items = self.select(topic=t['id'])
        return {'id': t['id'], 'type': 'topic', 'headline': t['headline'], 'summary': t['summary'],
                'self': '%s/rest/v2/topics.json' % self.base, 'mediaAsset': {'id': 'topic-' + t['id'], 'type': 'photo',
                'imageUrl': self.img('topic-' + t['id']), 'caption': t['headline'], 'width': 1280, 'height': 720},
                'url': '%s/topic/%s' % (self.web, t['id']), 'shareUrl': '%s/topic/%s' % (self.web, t['id']),
                'date': iso(items[0]['date']) if items else iso(self.s.now)}

    def topic(self, t):
        items = self.select(topic=t['id'])
        return {'id': t['id'], 'headline': t['headline'], 'summary': t['summary'],
                'mediaAsset': {'id': 'topic-' + t['id'], 'type': 'photo', 'imageUrl': self.img('topic-' + t['id']),
                               'caption': t['headline'], 'width': 1280, 'height': 720},
                'articleCount': sum(1 for i in items if i['kind'] == 'article'),
                'imageGalleryCount': sum(1 for i in items if i['kind'] in ('gallery', 'infographic')),
                'videosCount': sum(1 for i in items if i['kind'] == 'video'),
                'hot': bool(t.get('hot')), 'topicFollowed': False,
                'hotTopicRank': (list(self.s.topics).index(t['id']) + 1) if t.get('hot') else 0,
                'canonicalURL': '%s/topic/%s' % (self.web, t['id']), 'shareUrl': '%s/topic/%s' % (self.web, t['id'])}

    def topics_list(self, path, q):
        topics = list(self.s.topics.values())
        page = self.arg(q, 'page', '')
        sec = self.s.section_by_name.get(page)
        if sec:
            topics = [t for t in topics if self.select(section=sec['name'], topic=t['id'])] or topics
        topics.sort(key=lambda t: (not t.get('hot'), t['id']))
        out = dict(self.container_base(path))
        out['topics'] = [self.topic(t) for t in topics]
        return out

    def topics(self, path, q):
        ids = [x for v in q.get('topics', []) for x in v.split(',') if x]
        kinds = self.type_filter(q.get('types', []))
        items = [i for i in self.select(kinds) if not ids or set(ids) & set(i.get('topics') or [])]
        chunk, nxt = self.page(items, q, 10)
        out = dict(self.container_base(path))
        out.update({'topics': [self.topic(self.s.topics[t]) for t in ids if t in self.s.topics],
                    'contents': [dict(self.teaser(i), type='ARTICLE') if i['kind'] == 'article' else self.teaser(i) for i in chunk],
                    'hasMore': nxt is not None})  # articles typed ARTICLE: the followed tab's topic label tests for it
        return out

    def gallery_teaser(self, it):
        n = it.get('images', 1)
        return {'id': it['id'], 'type': 'photogallery', 'headline': it['headline'], 'summary': it.get('summary'),
                'socialHeadline': it['headline'], 'self': self.self_url(it), 'date': iso(it['date']),
                'revision': iso(it['date']), 'lastEditDate': iso(it['date']), 'section': it['section'],
                'category': self.section_title(it), 'defaultSectionTitle': self.section_title(it),
                'topicTitle': self.topic_title(it), 'label': self.section_title(it), 'imageCount': n,
                'images': [self.v2photo(it, i) for i in range(n)], 'mediaAsset': self.v2photo(it),
                'shareUrl': self.web_url(it), 'infographicShareUrl': self.web_url(it),
                'canonicalURL': self.web_url(it), 'urlFriendlySuffix': self.slug(it['headline'])}

    def infographics(self, path, q):
        items = self.select({'infographic'})
        chunk, nxt = self.page(items, q, 15)
        out = dict(self.container_base(path))
        out.update({'contentItems': [self.gallery_teaser(i) for i in chunk], 'hasMore': nxt is not None,
                    'nextPageToken': str(nxt) if nxt is not None else None})
        return out

    def image_galleries(self, path, q):
        items = self.select({'gallery'})
        chunk, nxt = self.page(items, q, 10)
        teasers = []
        for it in chunk:
            teasers.append({'id': it['id'], 'type': 'photogallery', 'headline': it['headline'], 'summary': it.get('summary'),
                            'socialHeadline': it['headline'], 'self': self.self_url(it), 'date': iso(it['date']),
                            'revision': iso(it['date']), 'section': it['section'], 'category': self.section_title(it),
                            'shareUrl': self.web_url(it), 'canonicalURL': self.web_url(it), 'imageCount': it.get('images', 1),
                            'photo': self.photo(it), 'mediaAsset': self.v2photo(it), 'title': it['headline'],
                            'url': self.web_url(it), 'urlFriendlySuffix': self.slug(it['headline']),
                            'isBreaking': False, 'breaking': False})
        return {'envelope': self.envelope(len(items), path), 'contentItems': teasers, 'hasMore': nxt is not None}

    def blog_list(self, path, q):
        items = self.select({'blog'})
        chunk, nxt = self.page(items, q, 10)
        return {'envelope': self.envelope(len(items), path), 'contentItems': [self.blog_teaser(i) for i in chunk],
                'hasMore': nxt is not None}

    def poll_teaser(self, p):
        return {'id': p['id'], 'type': 'poll', 'headline': p['message'], 'summary': p['message'],
                'self': '%s/rest/v1/polls.json' % self.base, 'url': '%s/poll/%s' % (self.web, p['id']),
                'mediaAsset': {'id': 'poll-' + p['id'], 'type': 'photo', 'imageUrl': self.img('poll-' + p['id']),
                               'caption': p['message'], 'width': 1280, 'height': 720}}

    def polls(self, path, q):
        tag = self.arg(q, 'tag')
        polls = self.s.polls
        if tag and tag in self.s.section_by_name and tag != 'home':
            polls = [p for p in polls if p['tag'] == tag] or polls
        return {'envelope': self.envelope(len(polls), path), 'polls': [{
            'id': p['id'], 'message': p['message'], 'image': self.fixed_img('poll-' + p['id']),
            'headerImage': self.fixed_img('poll-header-' + p['id'], 1080, 300),
            'url': '%s/poll/%s' % (self.base, p['id']), 'shareUrl': '%s/poll/%s' % (self.web, p['id'])} for p in polls]}

    def poll_page(self, method, q, pid):
        """The poll's web page (the iframe of html/poll.html): its question and answers as a form; a vote
        (POST answer=<n>) is counted and remembered in a cookie, and the poll then shows its results."""
        p = next((p for p in self.s.polls if p['id'] == pid), None)
        if p is None:
            return None
        answers = p.get('answers') or []
        votes = self.s.poll_votes.setdefault(pid, [0] * len(answers))
        voted = ('poll_%s=' % pid) in self.arg(q, '_cookie', '')
        if method == 'POST':
            n = self.int_arg(q, 'answer', -1)
            if not 0 <= n < len(answers):
                return 400, 'text/html; charset=utf-8', '<p>اختر إجابة</p>'.encode('utf-8')
            if not voted:
                votes[n] += 1
                self.set_cookie = 'poll_%s=%d; Path=/; Max-Age=31536000' % (pid, n)
            voted = True
        esc = lambda t: t.replace('&', '&amp;').replace('<', '&lt;').replace('>', '&gt;')
        if voted:
            total = sum(votes) or 1
            body = ''.join('<li>%s <b>%d%%</b> (%d)</li>' % (esc(a), round(100 * votes[i] / total), votes[i])
                           for i, a in enumerate(answers))
            body = '<ul class="results">%s</ul><p>عدد الأصوات: %d</p>' % (body, sum(votes))
        else:
            body = ''.join('<label><input type="radio" name="answer" value="%d"> %s</label><br>' % (i, esc(a))
                           for i, a in enumerate(answers))
            body = '<form method="post" action="/poll/%s">%s<button type="submit">صوّت</button></form>' % (pid, body)
        page = '<!DOCTYPE html><html dir="rtl"><head><meta charset="utf-8"></head><body><h3>%s</h3>%s</body></html>' % (
            esc(p['message']), body)
        return 200, 'text/html; charset=utf-8', page.encode('utf-8')

    def program_teaser(self, p):
        eps = [i for i in self.s.items if i['kind'] == 'episode' and i['program'] is p]
        date = eps[0]['date'] if eps else self.s.now
        return {'id': p['programId'], 'programId': p['programId'], 'type': 'program', 'name': p['name'],
                'nameId': p['name'], 'displayName': p['displayName'], 'headline': p['displayName'], 'title': p['displayName'],
                'summary': p['description'], 'description': p['description'], 'day': p['day'],
                'timezone1': 'GMT', 'timezone1Time': p['time'], 'timezone2': 'MSK', 'timezone2Time': msk(p['time']),
                'category': self.section_title({'section': 'programs'}), 'readyDate': iso(date),
                'programWebImageUrl': self.img_url('program-web-' + p['programId']),
                'programLogo': {'imageUrl': self.img('program-logo-' + p['programId'])},
                'imagePath': self.fixed_img('program-' + p['programId'], 1280, 720),
                'listImagePath': self.fixed_img('program-list-' + p['programId'], 600, 338),
                'self': '%s/rest/v2/%s/episode-list.json' % (self.base, p['name']), 'date': iso(date), 'revision': iso(date),
                'url': '/%s/' % p['name'], 'programUrl': '/%s/' % p['name'], 'programName': p['displayName'],
                'mediaAsset': {'id': 'program-' + p['programId'], 'type': 'photo', 'imageUrl': self.img('program-' + p['programId']),
                               'caption': p['displayName'], 'width': 1280, 'height': 720},
                'shareUrl': '%s/program/%s' % (self.web, p['name']), 'isProgramFollowed': False,
                'episodeCount': len(eps)}

    def programs(self, path, q):
        return {'envelope': self.envelope(len(self.s.programs), path), 'lastRecievedDate': None,
                'programs': [self.program_teaser(p) for p in self.s.programs]}

    def find_program(self, key, programs):
        key = unquote(key).strip('/')
        for p in programs:
            if key in (p['programId'], p['name'], p['displayName']):
                return p
        return None

    def episode_list(self, path, q, key, segment=None):
        p = self.find_program(key, self.s.programs)
        items = [i for i in self.s.items if i['kind'] == 'episode' and i['program'] is p] if p else []
        if segment:
            items = [i for i in items if i.get('segment') and segment in (i['segment']['url'], i['segment']['id'])]
        out = self.list_container(path, q, items, 10)
        if p and self.arg(q, 'include_segments') == 'true':
            out['segments'] = [{'name': s['name'], 'url': s['url']} for s in p.get('segments') or []]
        return out

    def latest_episodes(self, path, q):
        per = self.int_arg(q, 'episodesLimitPerProgram', 10)
        items = []
        for p in self.s.programs:
            items += [i for i in self.s.items if i['kind'] == 'episode' and i['program'] is p][:per]
        items.sort(key=lambda i: i['date'], reverse=True)
        return self.list_container(path, q, items, len(items) or 10)

    def episode(self, path, q, it):
        p = it['program']
        return {'id': it['id'], 'self': self.base + path, 'revision': iso(it['date']), 'date': iso(it['date']),
                'type': 'episode', 'programName': p['displayName'], 'programId': int(p['programId']),
                'headline': it['headline'], 'summary': it['summary'], 'mediaAsset': self.v2photo(it),
                'duration': it['runTime'], 'videoUrl': self.video_urls(it), 'readyDate': iso(it['date']),
                'socialHeadline': it['headline'], 'allowSharing': True, 'createdBy': 'newsroom', 'breaking': False,
                'sectionUrl': '/programs/', 'category': p['displayName'], 'locality': 'ar',
                'shareUrl': self.web_url(it), 'urlFriendlySuffix': self.slug(it['headline']), 'exclusive': False,
                'thumbnailUrl': self.fixed_img('%s-0' % it['id']), 'processedFileName': '%s.mp4' % it['id'],
                'timezone1': 'GMT', 'timezone2': 'MSK', 'timezone1Time': p['time'], 'timezone2Time': msk(p['time']),
                'day': p['day'], 'programUrl': '/%s/' % p['name'],
                'segmentId': it['segment']['id'] if it.get('segment') else None,
                'segmentUrl': it['segment']['url'] if it.get('segment') else None,
                'segmentName': it['segment']['name'] if it.get('segment') else None,
                'runTime': it['runTime'], 'canonicalURL': self.web_url(it)}

    def audio_clip(self, path, q, it):
        p = it['program']
        return {'id': it['id'], 'self': self.base + path, 'revision': iso(it['date']), 'date': iso(it['date']),
                'type': KINDS[it['kind']][1], 'section': 'radio', 'category': p['displayName'], 'headline': it['headline'],
                'summary': it['summary'], 'breaking': False, 'mediaAsset': self.v2photo(it),
                'socialHeadline': it['headline'], 'allowComments': False, 'allowSharing': True, 'createdBy': 'newsroom',
                'sectionUrl': '/radio/', 'locality': 'ar', 'shareUrl': self.web_url(it),
                'urlFriendlySuffix': self.slug(it['headline']), 'exclusive': False, 'programId': int(p['programId']),
                'programName': p['displayName'], 'url': self.audio_url(it), 'programUrl': '/%s/' % p['name'],
                'parentUrl': '/%s/' % p['name'], 'mimeType': 'audio/wav', 'runTime': it['runTime'],
                'onAirDate': iso(it['date']), 'canonicalURL': self.web_url(it)}

    def radio_program_teaser(self, p):
        clips = [i for i in self.s.items if i['kind'] in ('audio', 'podcast') and i['program'] is p]
        date = clips[0]['date'] if clips else self.s.now
        return {'id': p['programId'], 'programId': int(p['programId']), 'type': 'podcast_show' if p['podcast'] else 'radio_program',
                'sectionType': 'PODCAST_SHOW' if p['podcast'] else 'RADIO_PROGRAM_SECTION',
                'headline': p['displayName'], 'title': p['displayName'], 'summary': p['description'],
                'description': p['description'], 'programName': p['displayName'], 'programUrl': '/%s/' % p['name'],
                'url': '/%s/' % p['name'], 'listing_image': {'id': 'radio-' + p['programId'], 'imageUrl': self.img('radio-' + p['programId'])},
                'self': '%s/rest/v2/%s/audio-list.json%s' % (self.base, p['programId'], ''), 'date': iso(date),
                'revision': iso(date), 'hostName': 'Studio team', 'episodeCount': len(clips),
                'mediaAsset': {'id': 'radio-' + p['programId'], 'type': 'photo', 'imageUrl': self.img('radio-' + p['programId']),
                               'caption': p['displayName'], 'width': 1280, 'height': 720},
                'radioProgramMediaAsset': {'id': 'radio-' + p['programId'], 'imageUrl': self.img('radio-' + p['programId'])},
                'programWebImageUrl': self.fixed_img('radio-web-' + p['programId'], 1280, 720),
                'imageUrl': self.fixed_img('radio-' + p['programId'], 1280, 720),  # the details page's cover and logo, as it is
                'shareUrl': '%s/%s/%s' % (self.web, 'podcast' if p['podcast'] else 'radio', p['name'])}

    def component(self, id_, type_, title, contents, redirect=None, key='contents'):
        return {'id': str(id_), 'componentType': type_, 'title': title, 'redirectSectionUrl': redirect, key: contents}

    def radio_components(self, path, q):
        radio = [p for p in self.s.radio_programs if not p['podcast']]
        pods = [p for p in self.s.radio_programs if p['podcast']]
        clips = self.select({'audio', 'podcast'})
        # the page draws three rails: programs and shows go in sectionContents, clips in contents
        comps = [self.component(1, 'RADIO_PROGRAMS', 'برامج الراديو', [self.radio_program_teaser(p) for p in radio], '/radio/', 'sectionContents'),
                 self.component(4, 'PODCAST_SHOWS', 'بودكاست', [self.radio_program_teaser(p) for p in pods], '/podcast/', 'sectionContents'),
                 self.component(2, 'LATEST_AUDIO_CLIPS', 'أحدث الحلقات', [self.teaser(i) for i in clips[:10]]),
                 self.component(3, 'POPULAR_AUDIO_CLIPS', 'الأكثر استماعا', [self.teaser(i) for i in self.popular(clips)[:10]])]
        out = dict(self.container_base(path))
        out['sectionComponents'] = comps
        return out

    def audio_list(self, path, q, key):
        p = self.find_program(key, self.s.radio_programs)
        items = [i for i in self.s.items if i['kind'] in ('audio', 'podcast') and i['program'] is p] if p else []
        if self.arg(q, 'isPodcast') == 'true':
            items = [i for i in items if i['kind'] == 'podcast']
        return self.list_container(path, q, items, self.settings.get('page_size') or 10)

    def video_home(self, path, q):
        videos = self.select({'video'})
        comps = [self.component(1, 'FEATURED', 'مختارات', [self.teaser(i) for i in self.popular(videos)[:3]]),
                 self.component(2, 'LATEST_NEWS', 'أحدث الفيديوهات', [self.teaser(i) for i in videos], '/video/'),
                 self.component(3, 'MOST_POPULAR', 'الأكثر مشاهدة', [self.teaser(i) for i in self.popular(videos)]),
                 self.component(4, 'VIDEO_CAROUSEL', 'برامج', [self.teaser(i) for i in self.select({'episode'})[:6]]),
                 self.component(5, 'RECOMMENDED_VIDEOS', 'مقترحات', [self.teaser(i) for i in videos[::-1]])]
        out = dict(self.container_base(path))
        out.update({'envelope': self.envelope(len(videos), path), 'section-title': 'فيديو', 'sectionId': 100,
                    'sectionName': 'video', 'description': 'Videos', 'keywords': 'video', 'sectionComponents': comps,
                    'programs': [self.program_teaser(p) for p in self.s.programs],
                    'contents': [self.teaser(i) for i in videos]})
        return out

    def video_list(self, path, q):
        sec = self.arg(q, 'sectionNames')
        # 'video' is the videos home's own section (video_home's sectionName): all videos
        items = self.select({'video'}, None if sec == 'video' else sec)
        out = self.list_container(path, q, items, 10)
        out['videos'] = out['contentItems']
        return out

    def social_videos(self, path, q):
        ids = [x for v in q.get('idsToExclude', []) for x in v.split(',') if x]
        items = [i for i in self.select({'video'}) if i['id'] not in ids]
        chunk, nxt = self.page(items, q, 10)
        return {'envelope': self.envelope(len(items), path), 'latest': [self.teaser(i) for i in chunk],
                'categories': [], 'nextPageToken': nxt if nxt is not None else 0, 'hasMore': nxt is not None}

    def video_widget(self, path, q, key):
        sec = None
        for s in self.s.sections:
            if key in (str(s['sectionId']), s['name']) and s['name'] != 'home':
                sec = s['name']
        videos = self.select({'video'}, sec) or self.select({'video'})
        out = dict(self.container_base(path))
        out['components'] = [self.component(1, 'VIDEO_WIDGET', 'فيديو', [self.teaser(i) for i in videos[:6]], '/video/')]
        return out

    def search(self, path, q):
        text = self.arg(q, 'q') or self.arg(q, 's') or self.arg(q, 'keyword')
        is_tag = path.endswith('tag.json')
        kinds = self.type_filter(q.get('type', []))
        since = parse_day(self.arg(q, 'from'))
        until = parse_day(self.arg(q, 'to'), end=True)
        section = self.arg(q, 'section')
        items = self.select(kinds, section, text=None if is_tag else text, tag=text if is_tag else None,
                            since=since, until=until, exclude={self.arg(q, 'contentId')} if q.get('contentId') else None)
        if is_tag and not items and text:
            items = self.select(kinds, section, text=text, since=since, until=until)
        if (self.arg(q, 'sort') or 'DATE').upper() != 'DATE':
            words = (text or '').lower().split()
            items = sorted(items, key=lambda i: (-sum(i['headline'].lower().count(w) for w in words), -i.get('views', 0)))
        chunk, nxt = self.page(items, q, 10)
        counts = {}
        for i in items:
            counts[KINDS[i['kind']][0]] = counts.get(KINDS[i['kind']][0], 0) + 1
        per_section = {}
        for i in items:
            per_section[i['section']] = per_section.get(i['section'], 0) + 1
        teasers = [self.teaser(i) for i in chunk]
        # the same page as v1 teasers too: the keyword list reads `contents`, the results' story pager getV2Stories()
        return {'envelope': self.envelope(len(items), path), 'contentItems': teasers, 'contents': teasers,
                'countsPerType': {'article': counts.get('ARTICLE', 0), 'image_GALLERY': counts.get('IMAGE_GALLERY', 0),
                                  'video': counts.get('VIDEO', 0), 'blog': counts.get('BLOG', 0),
                                  'infographic': counts.get('INFOGRAPHIC', 0), 'program_EPISODE': counts.get('PROGRAM_EPISODE', 0),
                                  'audio_CLIP': counts.get('AUDIO_CLIP', 0), 'podcast': counts.get('PODCAST', 0),
                                  'social_VIDEO': 0, 'digital': 0, 'digital_VIDEO': 0},
                'countsPerSection': {'programs': per_section.get('programs', 0), 'sport': per_section.get('sport', 0),
                                     'technology': per_section.get('technology', 0),
                                     'middle_East': per_section.get('middle-east', 0), 'radio': per_section.get('radio', 0),
                                     'world': per_section.get('world', 0), 'varieties': per_section.get('varieties', 0),
                                     'business': per_section.get('business', 0)}}

    def live_event(self, e):
        return {'id': e['id'], 'contentId': e['id'], 'type': 'live_event', 'headline': e['headline'], 'summary': e['summary'],
                'title': e['headline'], 'self': '%s/rest/v2/liveEvents.json' % self.base, 'date': iso(self.s.now),
                'revision': iso(self.s.now), 'isLive': True,
                'video-url': [{'url': '%s/media/live/%s.m3u8' % (self.base, e['stream']),
                               'fallbackUrl': '%s/media/live/%s.m3u8' % (self.base, e['stream']), 'platform': 'MobileH264',
                               'width': 1280, 'height': 720}],
                'videoPlayUrl': '%s/media/live/%s.m3u8' % (self.base, e['stream']),
                'mediaAsset': {'id': 'live-' + e['id'], 'type': 'photo', 'imageUrl': self.img('live-' + e['id']),
                               'caption': e['headline'], 'width': 1280, 'height': 720},
                'shareUrl': '%s/livestream/%s-%s' % (self.web, e['id'], self.slug(e['headline'])),
                'webUrl': '%s/livestream/%s-%s' % (self.web, e['id'], self.slug(e['headline'])),
                'url': '%s/media/live/%s.m3u8' % (self.base, e['stream'])}  # the stream the players play

    def live_events(self, path, q):
        events = self.s.live_events if self.settings.get('live_events', True) else []
        out = dict(self.container_base(path))
        out.update({'envelope': self.envelope(len(events), path), 'liveEventsTitle': 'مباشر',
                    'contentItems': [self.live_event(e) for e in events]})
        return out

    def live_post(self, it, p):
        return {'liveStoryPostId': p['liveStoryPostId'], 'contentId': int(it['id']), 'type': 'post', 'rank': p['rank'],
                'headline': p['headline'], 'summary': p['text'], 'socialHeadline': p['headline'],
                'self': '%s/rest/v2/live-story/%s.json' % (self.base, it['id']), 'date': iso(p['date']),
                'revision': iso(p['date']), 'assigningDate': iso(p['date']), 'lastUpdatedDate': iso(p['date']),
                'author': it.get('author') or 'Newsroom', 'showFull': True, 'singlePost': False,
                'bodyItems': [{'id': '%s-b' % p['liveStoryPostId'], 'type': 'text', 'html': '<p>%s</p>' % p['text']}],
                'mediaAsset': self.v2photo(it, p['rank'], p['headline']), 'isBreaking': p['rank'] == len(it['post_list']),
                'friendlySuffix': self.slug(p['headline']), 'contentFriendlySuffix': self.slug(it['headline']),
                'shareUrl': '%s/live-story/%s/%s' % (self.web, it['id'], p['liveStoryPostId']),
                'sectionUrl': '/%s/' % it['section']}

    def live_story(self, path, q, it):
        posts = it['post_list']
        chunk, nxt = self.page(posts, q, 5)
        out = dict(self.container_base(path))
        out.update({
            'liveStory': {'id': it['id'], 'type': 'live_story', 'self': self.base + path, 'date': iso(it['date']),
                          'revision': iso(posts[0]['date']), 'headline': it['headline'], 'socialHeadline': it['headline'],
                          'section': it['section'], 'category': self.section_title(it), 'lastEditDate': iso(posts[0]['date']),
                          'allowComments': True, 'allowSharing': True, 'createdBy': 'newsroom',
                          'sectionUrl': '/%s/' % it['section'], 'topicTitle': self.topic_title(it),
                          'topicId': int(it['topics'][0]) if it.get('topics') else None, 'shareUrl': self.web_url(it),
                          'urlFriendlySuffix': self.slug(it['headline']), 'author': 'Newsroom', 'exclusive': False,
                          'tags': list(it.get('tags') or []), 'storyHighlights': posts[0]['headline'],
                          'totalPosts': len(posts), 'canonicalURL': self.web_url(it), 'mediaAsset': self.v2photo(it),
                          'label': 'مباشر', 'isBreaking': bool(it.get('breaking')),
                          'backgroundImageDesktop': self.v2photo(it, 99)},
            'posts': [self.live_post(it, p) for p in chunk],
            'nextPageToken': str(nxt) if nxt is not None else None, 'hasMore': nxt is not None})
        post_id = self.arg(q, 'postId')
        if post_id:
            for p in posts:
                if str(p['liveStoryPostId']) == post_id:
                    out['post'] = self.live_post(it, p)
        return out

    def custom_html(self, path, q, key):
        page = self.s.custom_html.get(key)
        if not page:
            return None
        out = dict(self.container_base(path))
        out['customHtml'] = {'body': page['body'], 'title': page['title'], 'id': key}
        return out

    def national_result(self, path, q):
        out = dict(self.s.national_result)
        return out

    def notification_config(self, path, q):
        enabled = self.settings['notifications_enabled']
        return {'enabled': enabled, 'nativeAppNotificationEnabled': enabled}

    def upload(self, path, q, body):
        """A multipart upload: answers with the file's name and size and the form's other fields."""
        fields, files = {}, {}
        boundary = body.split(b'\r\n', 1)[0]  # the first line: "--" and the form's boundary
        for part in (b'\r\n' + body).split(b'\r\n' + boundary):
            head, sep, content = part.partition(b'\r\n\r\n')
            name = re.search(rb'name="([^"]*)"', head)
            if not sep or not name:
                continue
            filename = re.search(rb'filename="([^"]*)"', head)
            if filename:
                files[name.group(1).decode()] = {'name': filename.group(1).decode('utf-8', 'replace'), 'size': len(content)}
            else:
                fields[name.group(1).decode()] = content.decode('utf-8', 'replace')
        if not files:
            return None
        Handler.uploads.append({'fields': fields, 'files': files})
        return {'id': str(len(Handler.uploads)), 'files': files, 'fields': fields}

    def three_sixty(self, path, q):
        out = dict(self.container_base(path))
        out['videos'] = [self.teaser(self.s.by_id[i]) for i in self.s.raw.get('three_sixty_videos', []) if i in self.s.by_id]
        return out

    def youtube_playlist_items(self, path, q):
        """The YouTube Data API's playlistItems: playlist <section name or id> holds that section's videos (home: all)."""
        pid = self.arg(q, 'playlistId') or ''
        if not any(pid in (sec['name'], str(sec['sectionId'])) for sec in self.s.sections):
            return None
        items = self.select({'video'}, pid)
        size = min(max(self.int_arg(q, 'maxResults', 5), 0), 50)
        token = self.arg(q, 'pageToken', '')
        start = int(token) if token.isdigit() else 0
        thumbs = lambda it: {k: {'url': self.fixed_img('%s-0' % it['id'], w, h), 'width': w, 'height': h}
                             for k, w, h in (('default', 120, 90), ('medium', 320, 180), ('high', 480, 360), ('standard', 640, 480))}
        out = {'kind': 'youtube#playlistItemListResponse', 'pageInfo': {'totalResults': len(items), 'resultsPerPage': size},
               'items': [{'kind': 'youtube#playlistItem', 'id': '%s.%s' % (pid, it['id']),
                          'snippet': {'publishedAt': iso(it['date']), 'title': it['headline'], 'description': it.get('summary') or '',
                                      'thumbnails': thumbs(it), 'playlistId': pid, 'position': start + n,
                                      'resourceId': {'kind': 'youtube#video', 'videoId': it['id']}},
                          'contentDetails': {'videoId': it['id'], 'videoPublishedAt': iso(it['date'])}}
                         for n, it in enumerate(items[start:start + size])]}
        if start + size < len(items):
            out['nextPageToken'] = str(start + size)
        if start > 0:
            out['prevPageToken'] = str(max(0, start - size))
        return out

    def facebook_video(self, path, q):
        videos = self.select({'video'})
        out = dict(self.container_base(path))
        out['videoUrl'] = self.video_urls(videos[0])[0]['url'] if videos else None
        return out

    # ----- routing -----
    def route(self, method, path, q, body=b''):
        """Returns (status, content_type, body bytes)."""
        path = re.sub(r'/{2,}', '/', path)
        m = re.match(r'^/(?:(?:web/)?images|staticasset)/(.*)$', path)
        if m:
            nums = [int(n) for n in re.findall(r'(?<![\w-])(\d{2,4})(?![\w-])', path)]
            w = nums[-2] if len(nums) >= 2 else 600
            h = nums[-1] if len(nums) >= 2 else 338
            if path.startswith('/staticasset/'):  # the www host's static icons (the drawer's settings row), as the menu's icons
                w = h = 64
            key = re.sub(r'/\d+/\d+\.\w+$', '', path)
            icon = re.search(r'/menu-(\d+)', key)  # a menu item's icon (imageUrl, activeImageUrl): its shape
            return 200, 'image/png', png(w, h, self.s.colour(key), icon and ICONS[int(icon.group(1)) % len(ICONS)])
        m = re.match(r'^/media/(audio|radio)/([\w.-]+)\.wav$', path)
        if m:
            it = self.s.by_id.get(m.group(2))
            return 200, 'audio/wav', silent_wav(3 if it else 5)
        m = re.match(r'^/poll/([^/]+)$', path)
        if m:
            page = self.poll_page(method, q, m.group(1))
            if page:
                return page
        if method == 'POST' and path in ('/events', '/events/'):
            return 204, 'application/json', b''
        if method == 'POST' and path == '/rest/v2/ugc/upload.json':
            data = self.upload(path, q, body)
            if data is None:
                return 400, 'application/json', json.dumps({'error_code': 'NO_FILE'}).encode('utf-8')
            return 200, 'application/json; charset=utf-8', json.dumps(data, ensure_ascii=False).encode('utf-8')
        if path == '/stand-in/settings':
            if method == 'POST' and body:
                sent = json.loads(body.decode('utf-8'))
                self.settings.update({k: v for k, v in sent.items() if k in DEFAULT_SETTINGS})
            return 200, 'application/json', json.dumps(self.settings).encode('utf-8')
        data = self.json_route(path, q)
        if data is None:
            return 404, 'application/json', json.dumps({'error_code': 'NOT_FOUND', 'path': path}).encode('utf-8')
        return 200, 'application/json; charset=utf-8', json.dumps(data, ensure_ascii=False).encode('utf-8')

    def json_route(self, path, q):
        s = self.s
        exact = {
            '/rest/info.json': self.info,
            '/rest/v1/sections.json': self.sections,
            '/rest/v2/menu/app_menu_v2.json': self.menu,
            '/rest/v2/menu/sna_app_menu.json': self.menu,
            '/rest/v2/menu/secondary_menu.json': self.menu,
            '/rest/v2/realtime.json': self.most_popular,
            '/rest/v2/mostpopular.json': self.most_popular,
            '/rest/v2/pushNotification/richMedia.json': self.recommended,
            '/rest/v2/pushNotification/SNA_APP/latestNews.json': self.notifications,
            '/rest/v2/topNews.json': self.top_news,
            '/rest/v2/topicsList.json': self.topics_list,
            '/rest/v2/topics.json': self.topics,
            '/rest/v2/infographics.json': self.infographics,
            '/rest/v2/image-galleries.json': self.image_galleries,
            '/rest/v2/blog-list.json': self.blog_list,
            '/rest/v1/polls.json': self.polls,
            '/rest/v1/programs.json': self.programs,
            '/rest/v2/latest-episodes.json': self.latest_episodes,
            '/rest/v2/radio/components.json': self.radio_components,
            '/rest/v2/video/components.json': self.video_home,
            '/rest/v2/video-list.json': self.video_list,
            '/rest/v1/videos.json': self.video_list,
            '/rest/v2/socialVideos.json': self.social_videos,
            '/rest/v2/video-360-list.json': self.three_sixty,
            '/rest/v2/liveEvents.json': self.live_events,
            '/rest/v2/search/text.json': self.search,
            '/rest/v2/search/tag.json': self.search,
            '/rest/v1/keyword-search-list.json': self.search,
            '/rest/national-result.json': self.national_result,
            '/rest/push/notification/config.json': self.notification_config,
            '/rest/v2/timeline/us_election/facebook_video.json': self.facebook_video,
            '/youtube/v3/playlistItems': self.youtube_playlist_items,
        }
        if path in exact:
            return exact[path](path, q)
        m = re.match(r'^/rest/(?:v1/(story|video|photogallery|blog|program)|v2/(video|imagegallery))/([^/]+)\.json$', path)
        if m:
            it = s.by_id.get(m.group(3))
            kind = m.group(1) or m.group(2)
            want = {'story': {'article'}, 'video': {'video', 'episode'},
                    'photogallery': {'gallery', 'infographic'}, 'imagegallery': {'gallery', 'infographic'},
                    'blog': {'blog'}, 'program': {'episode'}}[kind]
            if it and it['kind'] in want:
                return self.detail(path, q, it)
            if it and kind == 'story' and it['kind'] != 'live_story':
                return self.detail(path, q, it)
            return None
        m = re.match(r'^/rest/v2/live-story/([^/]+)\.json$', path)
        if m:
            it = s.by_id.get(m.group(1))
            return self.live_story(path, q, it) if it and it['kind'] == 'live_story' else None
        m = re.match(r'^/rest/v2/episode/([^/]+)\.json$', path)
        if m:
            it = s.by_id.get(m.group(1))
            return self.episode(path, q, it) if it and it['kind'] == 'episode' else None
        m = re.match(r'^/rest/v2/audio/([^/]+)\.json$', path)
        if m:
            it = s.by_id.get(m.group(1))
            return self.audio_clip(path, q, it) if it and it['kind'] in ('audio', 'podcast') else None
        m = re.match(r'^/rest/v2/recommendations/([^/]+)\.json$', path)
        if m:
            return self.recommendations(path, q, m.group(1))
        m = re.match(r'^/rest/v2/customHtml/([^/]+)\.json$', path)
        if m:
            return self.custom_html(path, q, m.group(1))
        m = re.match(r'^/rest/v2/([^/]+)/component/VIDEO_WIDGET\.json$', path)
        if m:
            return self.video_widget(path, q, unquote(m.group(1)))
        m = re.match(r'^/rest/v2/([^/]+)/audio-list\.json$', path)
        if m:
            return self.audio_list(path, q, m.group(1))
        m = re.match(r'^/rest/v2/([^/]+)/episode-list\.json$', path)
        if m:
            return self.episode_list(path, q, m.group(1))
        m = re.match(r'^/rest/v2/([^/]+)/([^/]+)/episode-list\.json$', path)
        if m:
            return self.episode_list(path, q, m.group(1), m.group(2))
        m = re.match(r'^/rest/v1/([^/]+)/stories\.json$', path)
        if m:
            return self.section_stories(path, q, unquote(m.group(1)))
        return None


class Handler(BaseHTTPRequestHandler):
    server_version = 'BackendStandIn/1.0'
    store = None
    base_override = None
    web_url = None
    settings = dict(DEFAULT_SETTINGS)
    uploads = []

    def _serve(self, method):
        parts = urlsplit(self.path)
        if method == 'GET' and parts.path == '/media/radio/live.wav':
            return self._live_radio()
        q = parse_qs(parts.query, keep_blank_values=True)
        base = self.base_override or 'http://%s' % (self.headers.get('Host') or '%s:%d' % self.server.server_address[:2])
        sent = b''
        if method == 'POST':
            length = int(self.headers.get('Content-Length') or 0)
            if length:
                sent = self.rfile.read(length)
                if 'form-urlencoded' in (self.headers.get('Content-Type') or ''):
                    q.update(parse_qs(sent.decode('utf-8'), keep_blank_values=True))
        q['_cookie'] = [self.headers.get('Cookie') or '']
        api = Api(self.store, base, self.web_url, Handler.settings)
        status, ctype, body = api.route(method, unquote(parts.path) if '%2F' not in parts.path else parts.path, q, sent)
        self.send_response(status)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(body)))
        self.send_header('Cache-Control', 'no-cache')
        if getattr(api, 'set_cookie', None):
            self.send_header('Set-Cookie', api.set_cookie)
        self.end_headers()
        if method != 'HEAD':
            self.wfile.write(body)

    def _live_radio(self):
        """The live radio stream (info.json's radio_stream_url): a WAV of silence without end, as a live
        stream has none, sent at its playing pace (a tenth of a second each tenth of a second) until the player
        goes. Its header declares the longest length a WAV can."""
        self.send_response(200)
        self.send_header('Content-Type', 'audio/wav')
        self.send_header('Cache-Control', 'no-cache')
        self.end_headers()
        head = silent_wav(0)
        try:
            self.wfile.write(b'RIFF' + struct.pack('<I', 0xFFFFFFFF) + head[8:36] + b'data' + struct.pack('<I', 0xFFFFFFFF))
            while True:
                self.wfile.write(b'\x80' * 800)
                time.sleep(0.1)
        except OSError:
            pass

    def do_GET(self):
        self._serve('GET')

    def do_HEAD(self):
        self._serve('HEAD')

    def do_POST(self):
        self._serve('POST')

    def log_message(self, fmt, *args):
        if not self.server.quiet:
            sys.stderr.write('%s %s\n' % (self.log_date_time_string(), fmt % args))


def main(argv=None):
    ap = argparse.ArgumentParser(description='Stand-in for the app backend.')
    ap.add_argument('--port', type=int, default=int(os.environ.get('BACKEND_PORT', '8089')))
    ap.add_argument('--host', default='127.0.0.1')
    ap.add_argument('--data', default=os.path.join(HERE, 'data.json'))
    ap.add_argument('--base-url', default=None, help='base of the self/image links (default: http://<Host header>)')
    ap.add_argument('--web-url', default='https://www.newsportal.example',
                    help='base of share/canonical/deep links (web pages of the site, not fetched from here)')
    ap.add_argument('--quiet', action='store_true')
    ap.add_argument('--minimum-supported-version', default=DEFAULT_SETTINGS['minimum_supported_version'],
                    help="info.json's ANDROID.minimumSupportedVersion")
    ap.add_argument('--show-update-alert', action='store_true', help="info.json's ANDROID.showUpdateAlert")
    ap.add_argument('--notifications-disabled', action='store_true', help='config.json answers enabled: false')
    a = ap.parse_args(argv)
    Handler.store = Store(a.data)
    Handler.base_override = a.base_url.rstrip('/') if a.base_url else None
    Handler.web_url = a.web_url.rstrip('/')
    Handler.settings.update({'minimum_supported_version': a.minimum_supported_version,
                             'show_update_alert': a.show_update_alert, 'notifications_enabled': not a.notifications_disabled})
    httpd = ThreadingHTTPServer((a.host, a.port), Handler)
    httpd.quiet = a.quiet
    httpd.daemon_threads = True
    sys.stderr.write('backend stand-in on http://%s:%d\n' % (a.host, httpd.server_address[1]))
    sys.stderr.flush()
    try:
        httpd.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == '__main__':
    main()
