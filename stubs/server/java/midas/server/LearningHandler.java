package midas.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * E-learning: subjects with their subscriptions, chapters, chapter activities, quizzes (FITB, MCQ,
 * TF, QA), key points, summary, references, tutorial videos, topic progress, offline quiz
 * download, video lessons, practice exams and "my homework" (student and teacher). Seed:
 * data/learning.json.
 */
public class LearningHandler extends Handler {
    static final int PAGE = 10;

    @Override
    protected void register() {
        on("school/studentApp/getSubject", this::subjects);
        on("elearning/studentApp/getEClass", this::eclasses);
        on("school/studentApp/getChapter", this::chapters);
        on("elearning/commonApp/getProgress", this::activities);
        on("elearning/quiz/studentApi/getQuestionKey", r -> keys(r.param("Chapterid"), r.param("Quiztype")));
        on("elearning/quiz/studentApi/getQuestionAnswer", this::question);
        on("elearning/questionanswer/studentApi/getQuestionKey", r -> keys(r.param("Chapterid"), "QA"));
        on("elearning/questionanswer/studentApi/getQuestionAnswer", this::question);
        on("elearning/keypoint/studentApi/getKeyPointKey", this::keypointKeys);
        on("elearning/keypoint/studentApi/getKeyPoint", this::keypoint);
        on("elearning/summary/studentApi/getSummary", this::summary);
        on("elearning/references/studentApi/getReference", r -> list("references", "chapterid", r.param("Chapterid"), "No references yet"));
        on("elearning/tutorialvideo/studentApi/getVideoTutorial", r -> list("tutorialvideos", "chapterid", r.param("Chapterid"), "No videos yet"));
        on("school/student/student_api/getChapterProgress", this::topicProgress);
        on("elearning/quiz/studentApi/getAllQuestionAnswer", this::allQuestions);
        on("elearning/commonApp/getAppFiles", r -> Reply.success("", mediaFiles(r.param("Chapterid"), r.param("quiztype", ""))));
        on("school/studentApp/getTopics", this::topics);
        on("elearning/flash/studentApi/getChapterVideoLesson", this::chapterVideos);
        on("elearning/flash/studentApi/getVideoLessons", r -> list("flashfiles", "chaptertopicid", r.param("topicid"), "No videos"));
        on("elearning/practice_exam/studentApi/getPracticeList", this::practiceList);
        on("elearning/practice_exam/studentApi/getPracticeExams", this::practiceExam);
        on("elearning/practice_exam/studentApi/getAnswersheet", this::answerSheet);
        on("elearning/myhomework/studentApi/getHomeworkList", this::studentHomework);
        on("elearning/myhomework/studentApi/getQuestions", this::homeworkQuestions);
        on("elearning/myhomework/studentApi/submitHomework", this::submitHomework);
        on("elearning/myhomework/studentApi/getStudentAnswers", this::studentAnswers);
        on("elearning/myhomework/teacherApi/getHomeworkList", this::teacherHomework);
        on("elearning/myhomework/teacherApi/saveQuiz", this::saveQuiz);
        on("elearning/myhomework/teacherApi/getHomeworkView", this::homeworkView);
        on("elearning/myhomework/teacherApi/getStudentList", this::studentList);
        on("elearning/myhomework/teacherApi/assignHomework", this::assign);
        on("elearning/myhomework/teacherApi/getViewReport", this::report);
        on("elearning/myhomework/teacherApi/reassignHomework", this::reassign);
        on("school/commonApp/getTeacherEclass", this::teacherClasses);
        for (String url : learningFiles()) on(url.substring(url.indexOf("files/learning/")), r -> fileBytes(r.path));
        for (String p : new String[]{"school/studentApp/trackleads", "school/studentApp/trackliveclass", "elearning/flash/studentApi/trackFlash",
                "elearning/tutorialvideo/studentApi/trackviewedvideo", "elearning/progress/trackProgress"}) {
            on(p, r -> {
                store.insert("tracks", obj("path", r.path, "userid", r.userId(), "params", r.params().toString()));
                return Reply.success("Tracked", "");
            });
        }
    }

    /** Addresses of the media files (question images and sounds) of a chapter's quiz of one type. */
    JsonArray mediaFiles(String chapterid, String quiztype) {
        JsonArray out = new JsonArray();
        for (JsonObject q : store.filter("equestions", q -> str(q, "chapterid").equals(chapterid) && str(q, "quiztype").equalsIgnoreCase(quiztype)))
            for (String f : new String[]{"image", "questionaudio"})
                if (str(q, f).contains("files/learning/")) out.add(str(q, f));
        return out;
    }

    /** Every files/learning/… address the learning data names (lessons, tutorial videos, question media). */
    List<String> learningFiles() {
        List<String> out = new ArrayList<>();
        String[][] fields = {{"flashfiles", "fileurl"}, {"tutorialvideos", "link"}, {"equestions", "image"}, {"equestions", "questionaudio"}};
        for (String[] tf : fields)
            for (JsonObject o : store.rows(tf[0]))
                if (str(o, tf[1]).contains("files/learning/") && !out.contains(str(o, tf[1]))) out.add(str(o, tf[1]));
        return out;
    }

    /** A generated file: as many bytes as the lesson's filesize says (16 when no size is given). */
    Reply fileBytes(String path) {
        int size = 16;
        for (JsonObject f : store.rows("flashfiles"))
            if (str(f, "fileurl").endsWith(path)) size = (int) f.get("filesize").getAsFloat();
        byte[] b = new byte[size];
        for (int i = 0; i < size; i++) b[i] = (byte) path.charAt(i % path.length());
        return Reply.bytes(path.endsWith(".png") ? "image/png" : path.endsWith(".mp3") ? "audio/mpeg" : "video/mp4", b);
    }

    Reply subjects(Request r) {
        String classid = r.param("Classid", "").trim();
        if (classid.isEmpty()) classid = studentClass(r);
        List<JsonObject> rows = classid.isEmpty() ? store.rows("esubjects") : esubjects(classid);
        JsonObject student = student(r);
        JsonArray out = new JsonArray();
        for (JsonObject s : rows) {
            JsonObject o = s.deepCopy();
            o.addProperty("uid", str(s, "subjectid"));
            if (!o.has("hiddenin")) o.add("hiddenin", new JsonArray());
            List<JsonObject> subs = student == null ? new ArrayList<>() : store.filter("subscriptions",
                    x -> str(x, "studentuserid").equals(str(student, "userid")) && str(x, "subjectid").equals(str(s, "subjectid")));
            o.add("subscription", gates(subs, s));
            List<String> ch = chapters(s);
            o.addProperty("progress", progress(r, store.filter("equestions", q -> ch.contains(str(q, "chapterid")))));
            if (student != null) {
                boolean paid = paid(subs);
                o.addProperty("paidsubject", String.valueOf(paid));
                o.addProperty("ispaiduser", paid);
                o.addProperty("fullpaid", paid ? "Y" : "N");
            }
            out.add(o);
        }
        Reply reply = rows.isEmpty() ? Reply.error("No subjects for this class") : Reply.success("", out);
        String status = subjectStatus(r, rows);
        // the button the status shows: 2 opens the subject choice (activation by code), 7 the packages, 1 the class list
        String message = status.equals("2") ? "Activate subjects with a code" : status.equals("7") ? "Purchase a package" : "Choose another course";
        return reply.with("subjectstatus", status).with("subjectmessage", message)
                .with("activeflag", "Y").with("allpsubs", "y").with("psubsmessage", "");
    }

    /**
     * The gates of a subject (one per e-class mode) from the student's rows of table subscriptions
     * for it; a trial row carries the date from which its end is near. None for a caller who is no student.
     */
    JsonArray gates(List<JsonObject> subs, JsonObject subject) {
        JsonArray out = new JsonArray();
        for (JsonObject x : subs) {
            boolean trial = x.has("nearexpirydate");
            out.add(obj("subscriptiontype", str(x, "subscriptiontype"), "expirydate", str(x, "expirydate"),
                    "nearexpirydate", trial ? str(x, "nearexpirydate") : "0",
                    "expirydatemsg", "Your " + str(subject, "subjectname") + " subscription has expired.",
                    "nearexpirydatemsg", trial ? "Your trial ends soon." : ""));
        }
        return out;
    }

    /** The student paid for the subject: of its subscription rows one still runs and none is a trial. */
    boolean paid(List<JsonObject> subs) {
        return subs.stream().noneMatch(x -> x.has("nearexpirydate")) && subs.stream().anyMatch(x -> Long.parseLong(str(x, "expirydate")) > System.currentTimeMillis());
    }

    /**
     * "-1" for a caller with no class of their own (no other course, nothing to buy); for a student
     * of a class with subjects "2" when none of them was ever subscribed (activation by code), "7"
     * when every subscription has expired (purchase), else "1" (another course may be chosen).
     */
    String subjectStatus(Request r, List<JsonObject> subjects) {
        JsonObject s = student(r);
        if (s == null) return "-1";
        if (subjects.isEmpty()) return "1";
        List<String> ids = new ArrayList<>();
        for (JsonObject x : subjects) ids.add(str(x, "subjectid"));
        List<JsonObject> subs = store.filter("subscriptions", x -> str(x, "studentuserid").equals(str(s, "userid")) && ids.contains(str(x, "subjectid")));
        if (subs.isEmpty()) return "2";
        return subs.stream().anyMatch(x -> Long.parseLong(str(x, "expirydate")) > System.currentTimeMillis()) ? "1" : "7";
    }

    Reply eclasses(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : store.rows("eclasses")) {
            JsonObject o = c.deepCopy();
            o.addProperty("changer", "false");
            if (!o.has("hiddenin")) o.add("hiddenin", new JsonArray());
            out.add(o);
        }
        return Reply.success("", out).with("activeflag", "Y");
    }

    Reply chapters(Request r) {
        String parent = r.param("Parentchapterid", "");
        List<JsonObject> rows = store.filter("chapters", c -> str(c, "subjectid").equals(r.param("Subjectid", ""))
                && str(c, "parentchapterid").equals(parent == null ? "" : parent));
        JsonArray out = new JsonArray();
        for (JsonObject c : rows) {
            JsonObject o = c.deepCopy();
            o.addProperty("uid", str(c, "chapterid"));
            o.add("hiddenin", new JsonArray());
            o.addProperty("progress", progress(r, store.where("equestions", "chapterid", str(c, "chapterid"))));
            out.add(o);
        }
        return rows.isEmpty() ? Reply.error("No chapters yet") : Reply.success("", out);
    }

    /** Share of the questions (a chapter's, a subject's) the caller answered right (percent). */
    float progress(Request r, List<JsonObject> qs) {
        if (qs.isEmpty()) return 0;
        int right = 0;
        for (JsonObject q : qs)
            if (!store.filter("attempts", a -> str(a, "userid").equals(r.userId()) && str(a, "questionid").equals(str(q, "questionid"))
                    && str(a, "iscorrect").equals("Y")).isEmpty()) right++;
        return right * 100f / qs.size();
    }

    Reply activities(Request r) {
        JsonObject chapter = store.find("chapters", "chapterid", r.param("Chapterid"));
        if (chapter == null) return Reply.error("Unknown chapter");
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonObject a : store.rows("activities")) {
            String type = str(a, "type");
            int total = store.filter("equestions", q -> str(q, "chapterid").equals(str(chapter, "chapterid"))
                    && str(q, "quiztype").equalsIgnoreCase(type)).size();
            long done = store.filter("attempts", t -> str(t, "userid").equals(r.userId()) && str(t, "chapterid").equals(str(chapter, "chapterid"))
                    && str(t, "quiztype").equalsIgnoreCase(type)).stream().map(t -> str(t, "questionid")).distinct().count();
            boolean quiz = type.matches("fitb|mcq|tf|qa");
            out.add(obj("uid", String.valueOf(++i), "title", str(a, "title"), "type", type, "total", total, "completed", Math.min(done, total),
                    "isoffline", quiz ? "y" : "n", "setImage", "", "chapterid", str(chapter, "chapterid"),
                    "chaptercode", str(chapter, "chaptercode"), "filecount", quiz ? mediaFiles(str(chapter, "chapterid"), type).size() : 0));
        }
        return Reply.success("", out);
    }

    Reply keys(String chapterid, String quiztype) {
        JsonArray ids = new JsonArray();
        for (JsonObject q : store.filter("equestions", q -> str(q, "chapterid").equals(chapterid) && str(q, "quiztype").equalsIgnoreCase(quiztype)))
            ids.add(str(q, "questionid"));
        return ids.size() == 0 ? Reply.error("No questions yet") : Reply.success("", ids);
    }

    /** One question; the Track sent along (the attempts kept so far) is stored first. */
    Reply question(Request r) {
        recordTrack(r);
        JsonObject q = store.find("equestions", "questionid", r.param("Questionid"));
        if (q == null) return Reply.error("Unknown question");
        return Reply.success("", q);
    }

    /** Attempts kept as JSON (fill-in, MCQ, TF), or the ids of the Q&A questions whose answers were shown (each one done). */
    void recordTrack(Request r) {
        String track = r.param("Track", "").trim();
        JsonArray list = new JsonArray();
        if (track.startsWith("[")) list = JsonParser.parseString(track).getAsJsonArray();
        else for (String id : track.split(",")) if (!id.trim().isEmpty()) list.add(obj("questionid", id.trim(), "iscorrect", "Y"));
        for (JsonElement e : list) {
            JsonObject t = e.getAsJsonObject();
            JsonObject q = store.find("equestions", "questionid", str(t, "questionid"));
            if (q == null) continue;
            String time = str(t, "time");
            if (!store.filter("attempts", a -> str(a, "userid").equals(r.userId()) && str(a, "time").equals(time)
                    && str(a, "questionid").equals(str(q, "questionid"))).isEmpty()) continue;
            store.insert("attempts", obj("userid", r.userId(), "questionid", str(q, "questionid"), "chapterid", str(q, "chapterid"),
                    "quiztype", str(q, "quiztype"), "iscorrect", str(t, "iscorrect"), "time", time, "duration", str(t, "duration")));
        }
    }

    Reply keypointKeys(Request r) {
        JsonArray ids = new JsonArray();
        for (JsonObject k : store.where("keypoints", "chapterid", r.param("Chapterid"))) ids.add(str(k, "keypointid"));
        if (ids.size() == 0) return Reply.error("No key points yet");
        ids.add("all");
        return Reply.success("", ids);
    }

    Reply keypoint(Request r) {
        JsonArray rows = new JsonArray();
        for (JsonObject k : store.where("keypoints", "chapterid", r.param("Chapterid")))
            if (r.param("Keypointid", "").equals("all") || str(k, "keypointid").equals(r.param("Keypointid"))) rows.add(str(k, "text"));
        return rows.size() == 0 ? Reply.error("Unknown key point") : Reply.success("", rows);
    }

    Reply summary(Request r) {
        JsonObject s = store.find("summaries", "chapterid", r.param("Chapterid"));
        return s == null ? Reply.error("No summary yet") : Reply.success("", pick(s, "summary"));
    }

    Reply list(String table, String field, String value, String empty) {
        List<JsonObject> rows = store.where(table, field, value);
        return rows.isEmpty() ? Reply.error(empty) : Reply.success("", rows);
    }

    Reply topicProgress(Request r) {
        JsonArray out = new JsonArray();
        float p = progress(r, store.where("equestions", "chapterid", r.param("Chapterid")));
        for (JsonObject t : store.where("topics", "chapterid", r.param("Chapterid")))
            out.add(obj("topicname", str(t, "topicname"), "progress", p, "color", str(t, "color")));
        return out.size() == 0 ? Reply.error("No topics yet") : Reply.success("", out);
    }

    Reply allQuestions(Request r) {
        List<JsonObject> rows = store.filter("equestions", q -> str(q, "chapterid").equals(r.param("Chapterid"))
                && str(q, "quiztype").equalsIgnoreCase(r.param("Quiztype")));
        return rows.isEmpty() ? Reply.error("No questions yet") : Reply.success("", rows);
    }

    Reply topics(Request r) {
        // this caller's download tracks (trackFlash: track=[{"flashid":…},…]) as one text, read once for all topics
        StringBuilder tracked = new StringBuilder();
        for (JsonObject x : store.where("tracks", "userid", r.userId()))
            if (str(x, "path").equals("elearning/flash/studentApi/trackFlash")) tracked.append(str(x, "params").replaceAll("\\s", ""));
        JsonArray out = new JsonArray();
        for (JsonObject t : store.where("topics", "chapterid", r.param("Chapterid"))) {
            JsonObject o = t.deepCopy();
            o.addProperty("uid", str(t, "chaptertopicid"));
            JsonArray files = new JsonArray();
            int done = 0;   // the topic's files that a track names, each once
            for (JsonObject f : store.where("flashfiles", "chaptertopicid", str(t, "chaptertopicid"))) {
                files.add(obj("name", str(f, "filename"), "status", "1"));
                if (tracked.indexOf("\"flashid\":\"" + str(f, "flashid") + "\"") >= 0) done++;
            }
            o.addProperty("progress", done);
            o.add("files", files);
            out.add(o);
        }
        return out.size() == 0 ? Reply.error("No topics yet") : Reply.success("", out);
    }

    Reply chapterVideos(Request r) {
        String chapterid = r.param("Chapterid", "");
        String subjectid = r.param("Subjectid", "");
        List<JsonObject> rows = store.filter("flashfiles", f -> (subjectid.isEmpty() || str(f, "subjectid").equals(subjectid))
                && (chapterid.isEmpty() || str(f, "chapterid").equals(chapterid)));
        return rows.isEmpty() ? Reply.error("No videos") : Reply.success("", rows);
    }

    Reply practiceList(Request r) {
        List<JsonObject> rows = store.filter("practiceexams", p -> str(p, "userid").equals(r.userId())
                && str(p, "subjectid").equals(r.param("Subjectid", "")));
        return rows.isEmpty() ? Reply.error("No practice exams yet") : Reply.success("", rows);
    }

    /** A new set (practiceexammasterid "") is built from the chosen chapters' questions and stored. */
    Reply practiceExam(Request r) {
        JsonObject exam = store.find("practiceexams", "practiceexammasterid", r.param("practiceexammasterid", ""));
        if (exam == null) {
            List<String> chapters = new ArrayList<>();
            for (String c : r.param("Chapterid", "").split(",")) if (!c.trim().isEmpty()) chapters.add(c.trim());
            if (chapters.isEmpty()) return Reply.error("Choose at least one chapter");
            List<JsonObject> qs = store.filter("equestions", q -> chapters.contains(str(q, "chapterid")));
            if (qs.isEmpty()) return Reply.error("No questions in the chosen chapters");
            StringBuilder html = new StringBuilder("<h3>Practice exam (" + r.param("Marks") + " marks)</h3><ol>");
            StringBuilder answers = new StringBuilder("<h3>Answer sheet</h3><ol>");
            for (JsonObject q : qs) {
                html.append("<li>").append(str(q, "question")).append("</li>");
                answers.append("<li>").append(answerText(q)).append("</li>");
            }
            JsonObject subject = store.find("subjects", "subjectid", r.param("Subjectid"));
            JsonObject cls = store.find("classes", "classid", r.param("Classid"));
            String[] now = java.time.LocalDateTime.now().toString().split("T");
            exam = store.insert("practiceexams", "practiceexammasterid", obj("userid", r.userId(), "subjectid", r.param("Subjectid"),
                    "noofchapters", String.valueOf(chapters.size()), "marks", r.param("Marks"), "date", now[0], "time", now[1].substring(0, 5),
                    "html", html.append("</ol>").toString(), "answers", answers.append("</ol>").toString(),
                    "classname", cls == null ? "" : str(cls, "classname"), "subjectname", subject == null ? "" : str(subject, "subjectname")));
            exam.addProperty("uid", str(exam, "practiceexammasterid"));
        }
        return Reply.success("", obj("html", str(exam, "html"), "practicemasterid", str(exam, "practiceexammasterid"),
                "classname", str(exam, "classname"), "subjectname", str(exam, "subjectname")));
    }

    static String answerText(JsonObject q) {
        JsonElement a = q.get("answer");
        if (a != null && a.isJsonArray()) {
            StringBuilder s = new StringBuilder();
            for (JsonElement o : a.getAsJsonArray()) {
                JsonObject opt = o.getAsJsonObject();
                if (!opt.has("iscorrect") || str(opt, "iscorrect").equalsIgnoreCase("y")) s.append(str(opt, "option")).append(" ");
            }
            return s.toString().trim();
        }
        String t = a == null ? "" : a.getAsString();
        return t.equals("y") ? "True" : t.equals("n") ? "False" : t;
    }

    Reply answerSheet(Request r) {
        JsonObject exam = store.find("practiceexams", "practiceexammasterid", r.param("practiceexammasterid"));
        return exam == null ? Reply.error("Unknown practice exam") : Reply.success("", str(exam, "answers"));
    }

    /** The calling student's homework: assignments made to them. */
    Reply studentHomework(Request r) {
        JsonObject s = student(r);
        if (s == null) return Reply.error("No student");
        JsonArray out = new JsonArray();
        for (JsonObject a : store.where("mhwassign", "userid", str(s, "userid"))) {
            JsonObject hw = store.find("mhomework", "homeworkmasterid", str(a, "homeworkmasterid"));
            JsonObject subject = store.find("subjects", "subjectid", str(hw, "subjectid"));
            JsonObject teacher = store.find("users", "userid", str(hw, "teacherid"));
            out.add(obj("uid", str(a, "studenthomeworkmasterid"), "homeworkmasterid", str(hw, "homeworkmasterid"), "subjectid", str(hw, "subjectid"),
                    "chapterid", str(hw, "chapterid"), "teacherid", str(hw, "teacherid"), "title", str(hw, "title"),
                    "subjectname", subject == null ? "" : str(subject, "subjectname"),
                    "teachername", teacher == null ? "" : str(teacher, "firstname") + " " + str(teacher, "lastname"),
                    "startdate", str(a, "startdate"), "enddate", str(a, "enddate"), "status", str(a, "status"),
                    "remainingdays", daysLeft(str(a, "enddate")), "studenthomeworkmasterid", str(a, "studenthomeworkmasterid"),
                    "objsubmitteddate", a.has("objsubmitteddate") ? a.get("objsubmitteddate") : null, "totalrecs", "1"));
        }
        return page(r, out, "No homework yet");
    }

    /**
     * The page of rows the "next" field asks for (blank: the first, 0) with the number of the page
     * after it; past the end no rows, as the error the lists stop paging on.
     */
    static Reply page(Request r, JsonArray all, String empty) {
        int p = TeacherAppHandler.num(r.field("next"));
        JsonArray out = new JsonArray();
        for (int i = p * PAGE; i < Math.min(all.size(), (p + 1) * PAGE); i++) out.add(all.get(i));
        return out.size() == 0 ? Reply.error(empty) : Reply.success("", out).with("page", String.valueOf(p + 1));
    }

    static long daysLeft(String end) {
        try {
            return java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.parse(end));
        } catch (Exception e) {
            return -1;
        }
    }

    Reply homeworkQuestions(Request r) {
        JsonObject hw = store.find("mhomework", "homeworkmasterid", r.param("homeworkmasterid"));
        if (hw == null) return Reply.error("Unknown homework");
        JsonArray out = new JsonArray();
        for (JsonElement id : hw.getAsJsonArray("questions")) {
            JsonObject q = store.find("equestions", "questionid", id.getAsString());
            if (q != null) out.add(obj("qid", str(q, "questionid"), "qtype", str(q, "quiztype").toLowerCase()));
        }
        return Reply.success("", out);
    }

    /** Scores the answers against the stored questions and marks the assignment submitted. */
    Reply submitHomework(Request r) {
        JsonObject a = store.find("mhwassign", "studenthomeworkmasterid", r.param("studenthomeworkmasterid"));
        if (a == null) return Reply.error("Unknown homework");
        int score = 0, total = 0;
        for (JsonElement e : JsonParser.parseString(r.param("answers", "[]")).getAsJsonArray()) {
            JsonObject t = e.getAsJsonObject();
            JsonObject q = store.find("equestions", "questionid", str(t, "qid"));
            if (q == null) continue;
            total++;
            if (str(q, "quiztype").equals("TF")) {
                if (t.has("tfanswer") && t.get("tfanswer").getAsBoolean() == str(q, "answer").equals("y")) score++;
            } else if (t.has("mcqanswer")) {
                for (JsonElement o : q.getAsJsonArray("answer")) {
                    JsonObject opt = o.getAsJsonObject();
                    if (str(opt, "iscorrect").equalsIgnoreCase("y") && t.getAsJsonArray("mcqanswer").contains(opt.get("optionid"))) score++;
                }
            }
        }
        a.addProperty("score", score + "/" + total);
        a.addProperty("status", "submitted");
        a.addProperty("objsubmitteddate", java.time.LocalDate.now().toString());
        a.addProperty("answers", r.param("answers"));
        return Reply.success("Homework submitted", obj("score", score, "total", total));
    }

    Reply studentAnswers(Request r) {
        JsonObject s = student(r);
        JsonObject a = s == null ? null : store.filter("mhwassign", x -> str(x, "userid").equals(str(s, "userid"))
                && str(x, "homeworkmasterid").equals(r.param("homeworkmasterid"))).stream().findFirst().orElse(null);
        if (a == null || str(a, "answers").isEmpty()) return Reply.error("Not submitted yet");
        return Reply.success("", "<p>Score: " + str(a, "score") + "</p>");
    }

    Reply teacherHomework(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject hw : store.where("mhomework", "teacherid", r.userId())) {
            List<JsonObject> assigned = store.where("mhwassign", "homeworkmasterid", str(hw, "homeworkmasterid"));
            int submitted = 0;
            for (JsonObject a : assigned) if (a.has("objsubmitteddate")) submitted++;
            JsonObject subject = store.find("subjects", "subjectid", str(hw, "subjectid"));
            JsonObject cls = store.find("classes", "classid", str(hw, "classid"));
            JsonObject chapter = store.find("chapters", "chapterid", str(hw, "chapterid"));
            String start = assigned.isEmpty() ? str(hw, "startdate") : str(assigned.get(0), "startdate");
            String end = assigned.isEmpty() ? str(hw, "enddate") : str(assigned.get(0), "enddate");
            out.add(obj("uid", str(hw, "homeworkmasterid"), "homeworkmasterid", str(hw, "homeworkmasterid"), "title", str(hw, "title"),
                    "classid", str(hw, "classid"), "subjectid", str(hw, "subjectid"), "chapterid", str(hw, "chapterid"),
                    "classname", cls == null ? "" : str(cls, "classname"), "subjectname", subject == null ? "" : str(subject, "subjectname"),
                    "chaptername", chapter == null ? "" : str(chapter, "chaptername"), "startdate", start, "enddate", end,
                    "assignedcount", assigned.size(), "objsubmitted", submitted, "subsubmitted", 0,
                    "remainingdays", daysLeft(end), "studenthomeworkmasterid", str(hw, "homeworkmasterid"), "count", "1"));
        }
        return page(r, out, "No homework yet");
    }

    /** A new MCQ/TF question for the chapter, added to the teacher's homework of that chapter. */
    Reply saveQuiz(Request r) {
        String type = r.param("Quiztype", "").toUpperCase();
        if (r.param("Question", "").trim().isEmpty()) return Reply.error("Question is empty");
        JsonObject q = obj("chapterid", r.param("Chapterid"), "quiztype", type, "question", r.param("Question"), "reason", r.param("Reason", ""),
                "image", r.file("file") == null ? "" : r.fileUrl("file"));
        if (type.equals("MCQ")) {
            JsonArray opts = JsonParser.parseString(r.param("Option", "[]")).getAsJsonArray();
            int i = 0;
            for (JsonElement o : opts) o.getAsJsonObject().addProperty("optionid", String.valueOf(++i));
            q.add("answer", opts);
        } else {
            q.addProperty("answer", r.param("Iscorrect", "N").equalsIgnoreCase("Y") ? "y" : "n");
        }
        store.insert("equestions", "questionid", q);
        JsonObject hw = store.filter("mhomework", h -> str(h, "teacherid").equals(r.userId())
                && str(h, "chapterid").equals(r.param("Chapterid"))).stream().findFirst().orElse(null);
        if (hw == null) {
            JsonObject chapter = store.find("chapters", "chapterid", r.param("Chapterid"));
            hw = store.insert("mhomework", "homeworkmasterid", obj("title", (chapter == null ? "Chapter" : str(chapter, "chaptername")) + " homework",
                    "classid", r.param("Classid"), "subjectid", r.param("Subjectid"), "chapterid", r.param("Chapterid"),
                    "teacherid", r.userId(), "questions", new JsonArray()));
        }
        hw.getAsJsonArray("questions").add(str(q, "questionid"));
        return Reply.success("Saved", q);
    }

    Reply homeworkView(Request r) {
        JsonObject hw = store.find("mhomework", "homeworkmasterid", r.param("homeworkmasterid"));
        if (hw == null) return Reply.error("Unknown homework");
        StringBuilder html = new StringBuilder("<ol>");
        for (JsonElement id : hw.getAsJsonArray("questions")) {
            JsonObject q = store.find("equestions", "questionid", id.getAsString());
            if (q != null) html.append("<li>").append(str(q, "question")).append(" <i>(").append(answerText(q)).append(")</i></li>");
        }
        return Reply.success("", html.append("</ol>").toString());
    }

    Reply studentList(Request r) {
        JsonObject hw = store.find("mhomework", "homeworkmasterid", r.param("homeworkmasterid"));
        if (hw == null) return Reply.error("Unknown homework");
        JsonArray out = new JsonArray();
        for (JsonObject s : store.where("students", "classid", str(hw, "classid")))
            out.add(obj("uid", str(s, "userid"), "userid", str(s, "userid"), "studentid", str(s, "studentid"), "studentfirstname", str(s, "firstname"),
                    "studentlastname", str(s, "lastname"), "studentimage", str(s, "image"), "totalrecs", "1"));
        return page(r, out, "No students in this class");
    }

    Reply assign(Request r) {
        JsonObject hw = store.find("mhomework", "homeworkmasterid", r.param("homeworkmasterid"));
        if (hw == null) return Reply.error("Unknown homework");
        if (r.param("userid", "").trim().isEmpty()) return Reply.error("Select at least one student");
        if (r.param("startdate", "").isEmpty() || r.param("enddate", "").isEmpty()) return Reply.error("Choose the dates");
        for (String u : r.param("userid").split(",")) {
            store.delete("mhwassign", a -> str(a, "userid").equals(u.trim()) && str(a, "homeworkmasterid").equals(str(hw, "homeworkmasterid")));
            store.insert("mhwassign", "studenthomeworkmasterid", obj("homeworkmasterid", str(hw, "homeworkmasterid"), "userid", u.trim(),
                    "startdate", r.param("startdate"), "enddate", r.param("enddate"), "status", "assigned"));
        }
        return Reply.success("Homework assigned", "");
    }

    Reply report(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject a : store.where("mhwassign", "homeworkmasterid", r.param("studenthomeworkmasterid"))) {
            JsonObject s = store.find("students", "userid", str(a, "userid"));
            out.add(obj("uid", str(a, "studenthomeworkmasterid"), "userid", str(a, "userid"), "studentid", s == null ? "" : str(s, "studentid"),
                    "studentname", s == null ? "" : str(s, "firstname") + " " + str(s, "lastname"), "studentimage", s == null ? "" : str(s, "image"),
                    "status", str(a, "status"), "score", a.has("score") ? str(a, "score") : "-",
                    "objsubmitteddate", a.has("objsubmitteddate") ? a.get("objsubmitteddate") : null));
        }
        return page(r, out, "Not assigned yet");
    }

    /** Gives a teacher's homework to the student again: the submission and score are cleared. */
    Reply reassign(Request r) {
        JsonObject hw = store.find("mhomework", "homeworkmasterid", r.param("homeworkmasterid"));
        if (hw == null || !str(hw, "teacherid").equals(r.userId())) return Reply.error("Unknown homework");
        JsonObject a = store.filter("mhwassign", x -> str(x, "userid").equals(r.param("studentuserid"))
                && str(x, "homeworkmasterid").equals(str(hw, "homeworkmasterid"))).stream().findFirst().orElse(null);
        if (a == null) return Reply.error("Not assigned to this student");
        for (String f : new String[]{"score", "answers", "objsubmitteddate"}) a.remove(f);
        a.addProperty("status", "assigned");
        return Reply.success("Homework reassigned", "");
    }

    /** The classes the calling teacher teaches (each once). */
    Reply teacherClasses(Request r) {
        JsonArray out = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonObject t : store.where("teacherclasses", "userid", r.userId())) {
            JsonObject c = store.find("classes", "classid", str(t, "classid"));
            if (c != null && seen.add(str(c, "classid")))
                out.add(obj("classid", str(c, "classid"), "classname", str(c, "classname"), "sectionname", "", "hiddenin", new JsonArray()));
        }
        return out.size() == 0 ? Reply.error("No classes assigned") : Reply.success("", out);
    }
}
